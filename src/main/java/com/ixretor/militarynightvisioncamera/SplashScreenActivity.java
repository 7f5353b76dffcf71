/*
 * Main menu screen. It loads a native express ad and an interstitial when created, then routes
 * button clicks. Start and My list store the tapped button's id in the id field and show the
 * interstitial if it is loaded. The interstitial's onAdClosed reads that field to open the camera
 * screen or the image list, and with no loaded ad the screen opens directly. The other views open
 * store pages, a publisher search or the privacy policy through ACTION_VIEW intents. Back shows a
 * rate-or-exit dialog instead of leaving.
 */
package com.ixretor.militarynightvisioncamera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class SplashScreenActivity extends Activity implements View.OnClickListener {
	private InterstitialAd interstitial;
	/**
	 * Holds the view tag of the last tapped app image, used as the package name in the store link.
	 */
	private String tag;
	/**
	 * Set by onClick before the interstitial is shown and read by onAdClosed. Any value other than
	 * the two button ids closes the ad without opening a screen.
	 */
	int id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		loadAd();
		addListener();
	}

	private void addListener() {
		findViewById(R.id.btnStart).setOnClickListener(this);
		findViewById(R.id.btnMylist).setOnClickListener(this);	
		findViewById(R.id.imgGetMore).setOnClickListener(this);
		findViewById(R.id.tvPolicy).setOnClickListener(this);
		findViewById(R.id.imgApp1).setOnClickListener(this);
		findViewById(R.id.imgApp2).setOnClickListener(this);
		findViewById(R.id.imgApp3).setOnClickListener(this);
		
	}
	private void loadAd() {
		NativeExpressAdView nAd = findViewById(R.id.adViewN);
		nAd.loadAd(new AdRequest.Builder().build());
		
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));

		// The request is made once per onCreate. onClick shows the ad only when isLoaded reports
		// it ready, and otherwise navigates directly.
		interstitial.loadAd(new AdRequest.Builder().build());
		interstitial.setAdListener(new AdListener() {
			public void onAdClosed() {
				// Continue to the screen whose button showed the ad
				switch (id) {
				case R.id.btnStart:
					loadStartActivity();
					break;
				case R.id.btnMylist:
					loadListActivity();
					break;
				
				}
			
				
	            }
	          });
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgGetMore:
			loadGetMore();
			break;
		case R.id.btnStart:
			// Must be set before show(), because the close listener decides the next screen from
			// this field.
			id=R.id.btnStart;
			if (interstitial != null && interstitial.isLoaded()) {
				interstitial.show();
			} else {
				loadStartActivity();
			}
			break;
		case R.id.btnMylist:
			id=R.id.btnMylist;
			if (interstitial != null && interstitial.isLoaded()) {
				interstitial.show();
			} else {
				loadListActivity();
			}			
			break;
			
		case R.id.imgApp1:
		case R.id.imgApp2:
		case R.id.imgApp3:
			tag = (String) v.getTag();
			Intent intentR = new Intent(Intent.ACTION_VIEW);
			intentR.setData(Uri.parse("market://details?id=" +tag));
			startActivity(intentR);
			break;
		case R.id.tvPolicy:
			loadPrivacy();
			break;
		}
	}

	private void loadGetMore() {		

		Intent intentG = new Intent(Intent.ACTION_VIEW);
		// Opens a store search for apps from the publisher named in Utility.DEV_ACC_NAME.
		intentG.setData(Uri.parse("market://search?q=pub:"+Utility.DEV_ACC_NAME));
		startActivity(intentG);
	}
	private void loadPrivacy() {
		Intent intentR = new Intent(Intent.ACTION_VIEW);
		intentR.setData(Uri.parse(Utility.Privacy_policy));
		startActivity(intentR);
		
	}
	private void loadStartActivity() {
		startActivity(new Intent(this, Custom_CameraActivity.class));
	}
	private void loadListActivity() {
		startActivity(new Intent(this, ImageList.class));
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle(Html
				.fromHtml("<font color='#a0a0e0'>Rate 5 Stars before exit</font>"));

		// With setCancelable(false), Back or an outside tap does not dismiss the dialog, so only
		// its three buttons close it.
		alertDialogBuilder
				.setMessage(
						Html.fromHtml("<font color='#C0F0C0'>Support us to serve you better. Rate 5 stars before exit</font>"))
				.setCancelable(false)
				.setPositiveButton("Give us 5 star",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Finishes this screen, then opens this app's own store details
								// page by its package name.
								SplashScreenActivity.this.finish();
								SplashScreenActivity.this
										.startActivity(new Intent(
												Intent.ACTION_VIEW, Uri
														.parse("market://details?id="
																+ SplashScreenActivity.this
																		.getPackageName())));
							}
						})
				.setNeutralButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								// "No" only dismisses the dialog and leaves the user on this
								// screen.
								dialog.cancel();

							}
						})
				.setNegativeButton("Exit",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Ends the whole process with status 0 rather than just finishing
								// this activity.
								System.exit(0);
							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();

	}

}
