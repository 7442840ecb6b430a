/*
 * Runs a timed check screen with a banner ad, a hidden result label, a ring progress bar and a
 * WebView. Tapping the check button shows an interstitial if one is loaded and starts the run when
 * the ad closes, or starts the run at once otherwise. The run is a worker thread that sends one
 * message every 100 ms for 100 steps to myhandler, which advances the shared progress field on the
 * thread that created the fragment. When the ring bar reports completion, the label is shown and a
 * local HTML asset loads into the WebView, and the next button swaps in check2.
 */
package com.obnoren.flashplugin;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class check1 extends Fragment {
	View myview;
	InterstitialAd mInterstitialAd;
	/**
	 * Counts steps from 0 to 100 and is never reset, so once a run has reached 100, later runs
	 * send messages that change nothing.
	 */
	int progress = 0;
	private InterstitialAd interstitial;
	RingProgressBar ringprogressbar100;

	/**
	 * Built without a Looper, so it delivers on the thread that created this fragment, which lets
	 * the worker thread move the ring bar without touching views itself. Only message 0 is
	 * handled, and the cap of 100 holds even when two overlapping runs each add their own ticks.
	 */
	@SuppressLint("HandlerLeak")
	Handler myhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				if (progress < 100) {
					progress++;
					ringprogressbar100.setProgress(progress);
				}
			}
		}
	};

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, Bundle savedInstanceState) {
		myview = inflater.inflate(R.layout.check1, container, false);

		// Admob Initialize
		MobileAds.initialize(getActivity()
				.getApplicationContext(), getString(R.string.app_id));

		AdView adView_12 = (AdView) myview.findViewById(R.id.adView12);
		AdRequest adRequest_12 = new AdRequest.Builder().build();
		adView_12.loadAd(adRequest_12);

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

		final TextView resultText = (TextView) myview.findViewById(R.id.txv2);
		// Stays hidden until the run finishes, when progressToComplete makes it visible again.
		resultText.setVisibility(View.GONE);

		// Ad Unit Id
		interstitial = new InterstitialAd(getActivity());
		// Loading starts here so an ad may be ready by the time the check button is tapped.
		interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
		requestNewInterstitial();

		ringprogressbar100 = (RingProgressBar) myview
				.findViewById(R.id.progressBar100);
		ringprogressbar100.setOnProgressListener(new RingProgressBar.OnProgressListener() {

			@Override
			public void progressToComplete() {
				try {
					resultText.setVisibility(View.VISIBLE);
					WebView wv = (WebView) myview.findViewById(R.id.webv1);
					WebSettings ws = wv.getSettings();
					// JavaScript is enabled for the asset page; any exception in this block is
					// dropped, leaving the label shown without the page.
					ws.setJavaScriptEnabled(true);
					ws.setAllowFileAccess(true);
					ws.setPluginState(WebSettings.PluginState.ON);
					wv.loadUrl("file:///android_asset/checker.html");
				} catch (Exception e) {
				}

			}
		});

		Button checkButton = (Button) myview.findViewById(R.id.btn2);
		checkButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Set on every tap, replacing the earlier listener; after the ad closes it asks
				// for a fresh ad, then starts the same 100-step run as the branch below.
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {

						requestNewInterstitial();

						Toast.makeText(getActivity(), "Checking ...",
								Toast.LENGTH_SHORT).show();
						new Thread(new Runnable() {

							@Override
							public void run() {
								// 100 iterations with a 100 ms sleep each take the bar from 0 to
								// 100 in about 10 seconds; an interruption skips only that
								// iteration's message.
								for (int i = 0; i < 100; i++) {
									try {
										Thread.sleep(100);
										myhandler
												.sendEmptyMessage(0);
									} catch (InterruptedException ex) {
										ex.printStackTrace();
									}

								}

							}

						}).start();

					}

				});
				if (interstitial.isLoaded()) {

					interstitial.show();

				} else {

					Toast.makeText(getActivity(), "Checking ...",
							Toast.LENGTH_SHORT).show();
					new Thread(new Runnable() {

						@Override
						public void run() {
							for (int i = 0; i < 100; i++) {
								try {
									Thread.sleep(100);
									myhandler
											.sendEmptyMessage(0);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}

							}

						}

					}).start();

				}

			}
		});

		ImageButton nextButton = (ImageButton) myview.findViewById(R.id.button1);

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					Fragment fragment = new check2();

					// commitAllowingStateLoss lets the swap go through even after the activity has
					// saved its state; any exception is swallowed and this screen stays.
					getFragmentManager().beginTransaction()
							.replace(R.id.content_frame, fragment)
							.commitAllowingStateLoss();
				} catch (Exception ex) {
				}
			}
		});

		return myview;

	}

	// Admob Interstitial Ads code

	private void requestNewInterstitial() {
		// Starts an asynchronous load of the next interstitial; show() is reached only once
		// isLoaded() reports true.
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);
	}

}
