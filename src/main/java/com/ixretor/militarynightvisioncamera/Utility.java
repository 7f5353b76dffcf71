/*
 * Holds the developer account name and privacy policy address used by the menu screen's links. It
 * also provides two helpers that load a Roboto typeface from the app's assets and apply it to a
 * TextView found by id in the given activity.
 */
package com.ixretor.militarynightvisioncamera;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

public class Utility {
public static String DEV_ACC_NAME="Sample Dev Studio";
public static final String Privacy_policy = "https://privacy.example/policy";
public static void setFont(Activity mContext, int textViewId) {
	TextView tv = mContext.findViewById(textViewId);
	Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),
			"fonts/ROBOTO-MEDIUM.TTF");
	tv.setTypeface(typeFace);
}

public static void setHeaderFont(Activity mContext, int textViewId) {
	TextView tv = mContext.findViewById(textViewId);
	Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),
			"fonts/ROBOTO-BLACK.TTF");
	tv.setTypeface(typeFace);
}
}
