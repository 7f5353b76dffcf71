/*
 * Reads the file names in the app's external Pictures folder once, at creation, and shows one text
 * row per name, so pictures saved later appear only when the screen is opened again.
 */
package com.ixretor.militarynightvisioncamera;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;

public class ImageList extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The pictures that Custom_CameraActivity saves
		String[] names = getExternalFilesDir(Environment.DIRECTORY_PICTURES).list();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
}
