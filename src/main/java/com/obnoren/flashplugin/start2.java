/*
 * Hosts the app's fragments in one frame and opens the rating screen from the options menu. Any
 * other menu item goes to the Activity default.
 */
package com.obnoren.flashplugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Main screen: every fragment of the app is shown in its content_frame, starting with player1.
 */
public class start2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start2);

		// On a restart the fragment manager brings back the fragment that was shown.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.replace(R.id.content_frame, new player1()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.start2, menu);
		// Returning true is what makes the inflated start2 menu appear.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.rate_us) {

			Intent i = new Intent();

			// An explicit class target, so the intent opens Rateus2 in this app and no other.
			i.setClass(start2.this, Rateus2.class);

			startActivity(i);
			return true;
		}
		// Items other than rate_us are not handled here and go to the Activity default handling.
		return super.onOptionsItemSelected(item);
	}

}
