/*
 * Shows a live camera preview on a SurfaceView and saves each captured frame as a JPEG in the
 * app's external Pictures folder. The camera opens only once the surface exists: surfaceCreated
 * opens it if the CAMERA permission is held, otherwise it asks, and onRequestPermissionsResult
 * opens it on a grant. The capture button acts only while the camera field is set.
 * surfaceDestroyed releases the camera and clears the field, so clicks do nothing until the
 * surface comes back.
 */
package com.ixretor.militarynightvisioncamera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class Custom_CameraActivity extends Activity implements SurfaceHolder.Callback {
	/**
	 * Null before the camera is opened and again after surfaceDestroyed; the capture click checks
	 * it so it never calls a closed camera.
	 */
	private Camera camera;
	private SurfaceHolder holder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_camera);
		holder = ((SurfaceView) findViewById(R.id.surfaceView)).getHolder();
		// Registering here defers opening the camera to surfaceCreated, because setPreviewDisplay
		// needs a surface that does not exist yet in onCreate.
		holder.addCallback(this);
		findViewById(R.id.btnCapture).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (camera != null) camera.takePicture(null, null, new Camera.PictureCallback() {
					@Override
					public void onPictureTaken(byte[] data, Camera cam) {
						// Named by the time, in the folder that ImageList lists
						File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
								System.currentTimeMillis() + ".jpg");
						try {
							FileOutputStream out = new FileOutputStream(file);
							out.write(data);
							out.close();
						} catch (IOException e) {
							Log.e("CAMERA", "save failed", e);
						}
						// takePicture stops the preview, so it is restarted here whether the save
						// worked or not.
						cam.startPreview();
					}
				});
			}
		});
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			openCamera();
		} else {
			// The request code 1 is never checked in the result handler; any grant opens the
			// camera.
			requestPermissions(new String[] { Manifest.permission.CAMERA }, 1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A denied request, or a cancelled one that gives an empty result array, leaves the camera
		// closed.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) openCamera();
	}

	private void openCamera() {
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			Log.e("CAMERA", "preview failed", e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			camera.stopPreview();
			// Clearing the field after release makes later capture clicks no-ops instead of calls
			// on a released camera.
			camera.release();
			camera = null;
		}
	}
}
