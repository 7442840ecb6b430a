/*
 * Splash screen that shows an image and a spinner, then after 3000 ms opens start2 and finishes
 * itself so Back does not return to it.
 */
package com.obnoren.flashplugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class start1 extends Activity {

	private final Handler handler = new Handler();

	/**
	 * Held in a field so onStop can cancel exactly this callback and onRestart can post it again.
	 */
	private Runnable opener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start1);

		ImageView img1 = (ImageView) findViewById(R.id.imageView1);

		img1.setBackgroundResource(R.drawable.flash_player_swf);

		ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar10);
		bar.setVisibility(View.VISIBLE);

		handler.postDelayed(opener = new Runnable() {

			@Override
			public void run() {

				Intent i = new Intent();

				i.setClass(start1.this, start2.class);

				startActivity(i);

				finish();
			}
		}, 3000);

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the splash before the delay ends keeps it from opening start2.
		handler.removeCallbacks(opener);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reposts with the full delay, so leaving after 2 seconds and coming back waits another 3
		// seconds before start2 opens.
		handler.postDelayed(opener, 3000);
	}

}
