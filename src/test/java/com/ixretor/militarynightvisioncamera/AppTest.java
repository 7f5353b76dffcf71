/*
 * Robolectric tests for the timed launch screen and the menu's buttons, back dialog and fonts.
 * Every test gets a freshly set-up menu from the field. Started screens are checked by popping the
 * shadow's queue of started intents, where a null means nothing more was started. Under the ad
 * stubs an interstitial fills at once and closes as soon as it is shown.
 */
package com.ixretor.militarynightvisioncamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * JUnit makes a new AppTest per test, so each test starts from a fresh menu.
	 */
	private final SplashScreenActivity menu = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Fails unless the click starts a VIEW intent, and returns that intent's URI for comparison.
	 */
	private String opened(int id) {
		menu.findViewById(id).performClick();
		Intent intent = next(menu);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void launchGoesThroughTheAdToTheMenuOnce() {
		LoadingAppActivity loading = Robolectric.buildActivity(LoadingAppActivity.class).setup().get();
		// Nothing may start by 4900 ms, but the menu must start by 9900 ms, so the loading delay
		// lies between these two.
		ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
		assertNull(next(loading));
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(SplashScreenActivity.class.getName(), next(loading).getComponent().getClassName());
		// This second null proves the menu is started only once.
		assertNull(next(loading));
		assertTrue(loading.isFinishing());
	}

	@Test
	public void leavingTheLoadingScreenOpensNothing() {
		// The activity is destroyed before its delay runs out, and 10 s of idling must still start
		// nothing.
		LoadingAppActivity loading = Robolectric.buildActivity(LoadingAppActivity.class).setup().destroy().get();
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertNull(next(loading));
	}

	private void assertOpensTwice(int id, Class<?> screen) {
		// First through the closed ad, then, with the ad spent, directly
		for (int i = 0; i < 2; i++) {
			menu.findViewById(id).performClick();
			assertEquals(screen.getName(), next(menu).getComponent().getClassName());
			// This null proves that each click starts exactly one screen.
			assertNull(next(menu));
		}
	}

	@Test
	public void startOpensTheCamera() {
		assertOpensTwice(R.id.btnStart, Custom_CameraActivity.class);
	}

	@Test
	public void myListOpensThePictures() {
		assertOpensTwice(R.id.btnMylist, ImageList.class);
	}

	@Test
	public void moreAppsSearchesThePublisher() {
		assertEquals("market://search?q=pub:" + Utility.DEV_ACC_NAME, opened(R.id.imgGetMore));
	}

	@Test
	public void appImageOpensItsTaggedPackage() {
		assertEquals("market://details?id=com.example.app2", opened(R.id.imgApp2));
	}

	@Test
	public void policyOpensThePrivacyPage() {
		assertEquals(Utility.Privacy_policy, opened(R.id.tvPolicy));
	}

	@Test
	public void backAsksForARating() {
		menu.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Back and outside touches must not dismiss the rating dialog; only its buttons close it.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Lets the queued dismissal run before the dialog is checked; the neutral button closes
		// the dialog and keeps the menu open.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		menu.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(menu.isFinishing());
		assertEquals("market://details?id=com.ixretor.militarynightvisioncamera", next(menu).getDataString());
	}

	@Test
	public void fontsComeFromAssets() {
		TextView tv = menu.findViewById(R.id.tvPolicy);
		Utility.setFont(menu, R.id.tvPolicy);
		android.graphics.Typeface medium = tv.getTypeface();
		assertNotNull(medium);
		Utility.setHeaderFont(menu, R.id.tvPolicy);
		// The header font must be a different Typeface object from the one setFont applied.
		assertNotSame(medium, tv.getTypeface());
	}
}
