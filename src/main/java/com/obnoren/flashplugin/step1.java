/*
 * Only shows the activity_step1 layout; it keeps no state and handles no menu or input of its own.
 */
package com.obnoren.flashplugin;

import android.app.Activity;
import android.os.Bundle;

/**
 * Step screen that check4 opens at the end of the checks; Back returns to player1.
 */
public class step1 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_step1);
	}

}
