/*
 * Leads into the check sequence. It shows a banner ad, styles the two labels with the asset font
 * and preloads an interstitial. The start button shows the interstitial when one is loaded and
 * swaps in check1 after it closes, or swaps in check1 at once when no ad is ready.
 */
package com.obnoren.flashplugin;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class player1 extends Fragment {
	View myview;
	InterstitialAd mInterstitialAd;
	private InterstitialAd interstitial;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, Bundle savedInstanceState) {
		myview = inflater.inflate(R.layout.player1, container, false);

		// Admob Initialize
		MobileAds.initialize(getActivity()
				.getApplicationContext(), getString(R.string.app_id));

		AdView adView_11 = (AdView) myview.findViewById(R.id.adView11);
		AdRequest adRequest_11 = new AdRequest.Builder().build();
		adView_11.loadAd(adRequest_11);

		try {

			TextView txt2 = (TextView) myview.findViewById(R.id.txv1);
			Typeface face = Typeface.createFromAsset(getActivity()
					.getApplicationContext().getAssets(),
					"fonts/flashfont.ttf");
			txt2.setTypeface(face);

			TextView txt3 = (TextView) myview.findViewById(R.id.txv2);
			txt3.setTypeface(face);

		} catch (Exception ex) {
		}

		// Ad Unit Id
		interstitial = new InterstitialAd(getActivity());
		interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
		// Preloading here gives the ad time to arrive before the start button is tapped.
		requestNewInterstitial();

		ImageButton startButton = (ImageButton) myview.findViewById(R.id.button1);

		startButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Replaced on each tap; when the ad closes it requests the next ad and then swaps
				// in check1, swallowing any failure.
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {

						requestNewInterstitial();
						try {

							Fragment fragment = new check1();

							// The close callback may arrive after the activity has saved its
							// state, and commitAllowingStateLoss avoids the IllegalStateException
							// that plain commit would throw then.
							getFragmentManager().beginTransaction()
									.replace(R.id.content_frame, fragment)
									.commitAllowingStateLoss();
						} catch (Exception ex) {
						}

					}

				});
				if (interstitial.isLoaded()) {

					interstitial.show();

				} else {

					Fragment fragment = new check1();

					// Taken when no ad is ready, so the user moves on without waiting; this path
					// uses plain commit and has no surrounding try.
					getFragmentManager().beginTransaction()
							.replace(R.id.content_frame, fragment)
							.commit();
				}

			}
		});
		return myview;

	}

	// Admob Interstitial Ads code

	private void requestNewInterstitial() {
		// Starts an asynchronous load; isLoaded() stays false until it finishes, so taps before
		// then take the no-ad path.
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);
	}

}
