/*
 * Runs the same timed check screen as check1 but with no interstitial, so the check button starts
 * the run at once. A worker thread sends one message every 100 ms for 100 steps to myhandler,
 * which advances the progress field and the ring bar on the thread that created the fragment. When
 * the ring bar reports completion, the hidden result label appears and a local HTML asset loads
 * into the WebView. The next button swaps in check3.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class check2 extends Fragment {
	View myview;
	InterstitialAd mInterstitialAd;
	/**
	 * Counts from 0 to 100 and is never reset, so a second run after reaching 100 leaves the bar
	 * full and unchanged.
	 */
	int progress = 0;
	private InterstitialAd interstitial;
	RingProgressBar ringprogressbar100;

	/**
	 * Has no Looper argument, so messages run on the fragment's creating thread; the cap at 100
	 * keeps overlapping runs from pushing progress past full.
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
		myview = inflater.inflate(R.layout.check2, container, false);

		// Admob Initialize
		MobileAds.initialize(getActivity()
				.getApplicationContext(), getString(R.string.app_id));

		AdView adView_13 = (AdView) myview.findViewById(R.id.adView13);
		AdRequest adRequest_13 = new AdRequest.Builder().build();
		adView_13.loadAd(adRequest_13);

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
		// Hidden until the run completes, when progressToComplete shows it.
		resultText.setVisibility(View.GONE);

		ringprogressbar100 = (RingProgressBar) myview
				.findViewById(R.id.progressBar100);
		ringprogressbar100.setOnProgressListener(new RingProgressBar.OnProgressListener() {

			@Override
			public void progressToComplete() {
				try {
					resultText.setVisibility(View.VISIBLE);
					WebView wv = (WebView) myview.findViewById(R.id.webv1);
					WebSettings ws = wv.getSettings();
					// Enables JavaScript and file access for the local checker page; failures are
					// swallowed and only the label change remains.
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

				Toast.makeText(getActivity(), "Checking ...",
						Toast.LENGTH_SHORT).show();
				new Thread(new Runnable() {

					@Override
					public void run() {
						// Example: 100 ticks at 100 ms each fill the ring in about 10 seconds;
						// tapping twice starts a second thread and the bar fills roughly twice as
						// fast.
						for (int i = 0; i < 100; i++) {
							try {
								Thread.sleep(100);
								myhandler.sendEmptyMessage(0);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

						}

					}

				}).start();

			}
		});

		ImageButton nextButton = (ImageButton) myview.findViewById(R.id.button1);

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					Fragment fragment = new check3();

					// Replaces whatever fragment is in content_frame; committing with state loss
					// allowed keeps a late tap from throwing, and other failures are ignored.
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
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);
	}

}
