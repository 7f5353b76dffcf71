/*
 * Shows a loading screen for five seconds, then shows an interstitial ad if it has loaded by then.
 * onCreate starts the ad request and the countdown together. The countdown's onFinish calls
 * showInterstitial. Either the ad's onAdClosed listener or the no-ad branch then calls startApp,
 * which opens SplashScreenActivity and finishes this screen so Back does not return here.
 */
package com.ixretor.militarynightvisioncamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LoadingAppActivity extends Activity {
	/**
	 * Created by createTimer and cancelled in showInterstitial and onDestroy, so at most one
	 * countdown runs at a time.
	 */
	private CountDownTimer mCountDownTimer;
	private InterstitialAd mInterstitialAd; 
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apploading);      
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_inter));
        
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            	Log.i("LOAD","onAdClosed");
            	startApp();
            
            }
          });
        
        // The 5000 ms wait gives the ad time to load. With the 50 ms tick interval, onTick logs
        // about 100 times before onFinish.
        createTimer(5000);
}
//Show Interstitial if available
   private void showInterstitial() {
	   Log.i("LOAD","onShowInter");
	   if (mCountDownTimer != null) mCountDownTimer.cancel();
     // If the ad has not finished loading when time runs out, the user is not kept waiting and the
     // app starts without it.
     if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
    	 mInterstitialAd.show();
    	 Log.i("LOAD","if show");
     }
     else {
    	 Log.i("LOAD","else show");
    	 startApp();
     }
     
     
   }
   
//Start the Main Activity
   protected void startApp() {
	   Log.i("LOAD","onStart");
	   Intent i = new Intent(this, SplashScreenActivity.class);
	   startActivity(i);
	   finish();
   }
   @Override
   protected void onDestroy() {
	   // A timer left running would open the menu after the user has left.
	   if (mCountDownTimer != null) mCountDownTimer.cancel();
	   super.onDestroy();
   }
   private void createTimer(long milliseconds) {
	   Log.i("LOAD","createTimer");
	   // Cancelling first means a repeated call replaces the running countdown instead of adding a
	   // second one.
	   if (mCountDownTimer != null) mCountDownTimer.cancel();
	   mCountDownTimer = new CountDownTimer(milliseconds, 50) {
	         @Override
	         public void onTick(long millisUntilFinished) {
	        	 Log.i("LOAD","onTick "+ millisUntilFinished);
	         }
	         @Override
	         public void onFinish() {
	        	 Log.i("LOAD","onFinish");
	        	 showInterstitial();
	         }
	      };
	      mCountDownTimer.start();
	}
}
