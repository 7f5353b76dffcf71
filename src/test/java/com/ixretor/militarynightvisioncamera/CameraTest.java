/*
 * Robolectric tests for capture, for the wait on the camera permission and for the picture list.
 * All three use the app's external Pictures folder, where the camera screen writes and the list
 * screen reads. The helper sets up the camera screen and calls surfaceCreated on every callback of
 * the shadow's fake holder, doing what the system does when a real surface appears.
 */
package com.ixretor.militarynightvisioncamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListAdapter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	/**
	 * The tests count the files here, so they rely on the folder being empty when each test
	 * starts.
	 */
	private final File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

	private Custom_CameraActivity cameraWithSurface() {
		Custom_CameraActivity camera = Robolectric.buildActivity(Custom_CameraActivity.class).setup().get();
		FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
		// This reaches the activity's own callback, which opens the camera or asks for the
		// permission.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
		return camera;
	}

	@Test
	public void captureSavesAJpeg() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// The assertions right after the click expect the picture callback to have already run and
		// written the file.
		cameraWithSurface().findViewById(R.id.btnCapture).performClick();
		String[] names = pictures.list();
		assertEquals(1, names.length);
		assertTrue(names[0].endsWith(".jpg"));
	}

	@Test
	public void cameraWaitsForThePermission() {
		Custom_CameraActivity camera = cameraWithSurface();
		// Without a grant, surfaceCreated must ask for exactly the CAMERA permission.
		assertArrayEquals(new String[] { Manifest.permission.CAMERA },
				shadowOf(camera).getLastRequestedPermission().requestedPermissions);
		camera.findViewById(R.id.btnCapture).performClick();
		// No camera is open yet, so the click saves nothing.
		assertEquals(0, pictures.list().length);

		// Calling the handler directly with a grant opens the camera, after which one click saves
		// one file.
		camera.onRequestPermissionsResult(1, new String[] { Manifest.permission.CAMERA },
				new int[] { PackageManager.PERMISSION_GRANTED });
		camera.findViewById(R.id.btnCapture).performClick();
		assertEquals(1, pictures.list().length);
	}

	@Test
	public void listShowsTheSavedPictures() throws Exception {
		new File(pictures, "1.jpg").createNewFile();
		new File(pictures, "2.jpg").createNewFile();
		ListAdapter rows = Robolectric.buildActivity(ImageList.class).setup().get().getListAdapter();
		assertEquals(2, rows.getCount());
		String shown = "" + rows.getItem(0) + rows.getItem(1);
		// File.list gives no fixed order, so either order passes.
		assertTrue(shown.equals("1.jpg2.jpg") || shown.equals("2.jpg1.jpg"));
	}
}
