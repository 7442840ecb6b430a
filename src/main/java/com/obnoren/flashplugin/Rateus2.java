/*
 * Shows a rating screen with a banner ad, a picture and a rate button that sends the user to this
 * app's store listing. The two text labels get a font from the assets folder, and any failure
 * there is swallowed so the screen still shows with the default font.
 */
package com.obnoren.flashplugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Rateus2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rateus2);

		// Admob Initialize
		MobileAds.initialize(Rateus2.this, getString(R.string.app_id));

		AdView adView_120 = (AdView) findViewById(R.id.adView120);
		AdRequest adRequest_120 = new AdRequest.Builder().build();
		adView_120.loadAd(adRequest_120);

		ImageView img1 = (ImageView) findViewById(R.id.imageView);
		img1.setBackgroundResource(R.drawable.img1);

		ImageButton btn1 = (ImageButton) findViewById(R.id.button1);
		btn1.setBackgroundResource(R.drawable.rate);

		try {

			TextView txt1 = (TextView) findViewById(R.id.txv1);
			Typeface face = Typeface.createFromAsset(
					getApplicationContext().getAssets(), "fonts/flashfont.ttf");
			txt1.setTypeface(face);

			TextView txt2 = (TextView) findViewById(R.id.txv2);
			txt2.setTypeface(face);

		} catch (Exception ex) {
		}

		btn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					// The market: scheme opens the store app directly; if nothing can handle it,
					// startActivity throws and the catch opens the same listing over https in
					// whatever handles web links.
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri
							.parse("market://details?id=com.obnoren.flashplugin"));
					startActivity(i);

				} catch (Exception e) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri
							.parse("https://play.google.com/store/apps/details?id=com.obnoren.flashplugin"));
					startActivity(i);
				}

			}
		});

	}

}
