/*
 * Drives the app's screens under Robolectric, one flow per test: the splash to start2, player1 to
 * check1, the checks in turn, check4 back to player1 with step1 opened, and the menu to Rateus2.
 * Most tests build start2, put a fragment into content_frame through in(), and read the shown
 * fragment through shown(), which idles the main looper first so that pending transactions run.
 * fillAndGoOn holds the steps every check shares: the taps, waiting for the background counting
 * threads, checking the page, then moving on. With the stub interstitial, an ad closes as soon as
 * it is shown.
 */
package com.obnoren.flashplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	@Test
	public void splashOpensStart2AfterThreeSecondsAndStart2ShowsPlayer1() {
		start1 splash = Robolectric.buildActivity(start1.class).setup().get();
		assertNotNull(splash.findViewById(R.id.imageView1).getBackground());
		assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar10).getVisibility());

		// Idling 2900 ms and then 100 ms more pins the launch to the 3000 ms mark: not earlier,
		// but by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(start2.class.getName(), next.getComponent().getClassName());
		// The splash must close itself when it opens start2.
		assertTrue(splash.isFinishing());

		start2 main = Robolectric.buildActivity(start2.class, next).setup().get();
		assertTrue(shown(main) instanceof player1);

		// A splash that is paused and stopped before its delay must not open start2 even after
		// 3000 ms. Once it is restarted and resumed, it must open start2 after a fresh 3000 ms.
		ActivityController<start1> left = Robolectric.buildActivity(start1.class).setup().pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNull(shadowOf(left.get()).getNextStartedActivity());
		left.restart().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNotNull(shadowOf(left.get()).getNextStartedActivity());
	}

	@Test
	public void player1ShowsTheInterstitialThenCheck1() {
		start2 main = Robolectric.buildActivity(start2.class).setup().get();
		// The stub interstitial closes the moment it is shown, so this one click is expected to
		// reach check1.
		shown(main).getView().findViewById(R.id.button1).performClick();
		assertTrue(shown(main) instanceof check1);
	}

	@Test
	public void check1FillsTheRingOnceLoadsTheCheckerAndMovesOn() throws Exception {
		start2 main = in(new check1());
		check1 check = (check1) shown(main);
		// check1 takes two taps, and its progress field must end at exactly 100, which is what
		// "fills the ring once" checks.
		fillAndGoOn(main, 2);
		assertEquals(100, check.progress);
		// open throws if checker.html is not packaged as an asset, and that fails the test.
		main.getAssets().open("checker.html").close();
		assertTrue(shown(main) instanceof check2);
	}

	@Test
	public void check2AndCheck3FillTheRingAndMoveOn() throws Exception {
		start2 main = in(new check2());
		fillAndGoOn(main, 1);
		assertTrue(shown(main) instanceof check3);
		fillAndGoOn(main, 1);
		assertTrue(shown(main) instanceof check4);
	}

	@Test
	public void check4OpensStep1AndPutsPlayer1Back() throws Exception {
		start2 main = in(new check4());
		fillAndGoOn(main, 1);
		assertTrue(shown(main) instanceof player1);

		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(step1.class.getName(), next.getComponent().getClassName());
		step1 step = Robolectric.buildActivity(step1.class, next).setup().get();
		ArrayList<View> title = new ArrayList<>();
		step.getWindow().getDecorView().findViewsWithText(title,
				step.getString(R.string.step_title), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, title.size());
	}

	@Test
	public void menuOpensRateus2WhoseButtonOpensTheStoreOrTheWebLink() {
		start2 main = Robolectric.buildActivity(start2.class).setup().get();
		// Selecting rate_us through the options panel runs onOptionsItemSelected as a real tap
		// would; true means the item was handled.
		assertTrue(main.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL,
				R.id.rate_us, 0));
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(Rateus2.class.getName(), open.getComponent().getClassName());

		Rateus2 rate = Robolectric.buildActivity(Rateus2.class, open).setup().get();
		rate.findViewById(R.id.button1).performClick();
		// Robolectric does not check by default whether an intent resolves, so the market intent
		// counts as started even with no store app present.
		assertEquals("market://details?id=com.obnoren.flashplugin",
				shadowOf(rate).getNextStartedActivity().getDataString());

		String web = "https://play.google.com/store/apps/details?id=com.obnoren.flashplugin";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(rate.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// From here on, starting an intent with no matching activity throws. Only the web link has
		// a resolver (the fake browser), so the click is expected to fall back to that link.
		shadowOf(rate.getApplication()).checkActivities(true);
		rate.findViewById(R.id.button1).performClick();
		assertEquals(web, shadowOf(rate).getNextStartedActivity().getDataString());
	}

	/**
	 * Idles the main looper so committed transactions and posted work have run, then returns
	 * whatever fragment fills content_frame, or null if none does.
	 */
	private static Fragment shown(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getFragmentManager().findFragmentById(R.id.content_frame);
	}

	/**
	 * start2 first shows player1 and then swaps in the given fragment. The commit is not executed
	 * until a later shown() idles the looper.
	 */
	private static start2 in(Fragment fragment) {
		start2 main = Robolectric.buildActivity(start2.class).setup().get();
		main.getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
		return main;
	}

	/** Taps btn2 of the shown check, waits for the count and the page, then taps button1. */
	private static void fillAndGoOn(start2 main, int taps) throws Exception {
		Fragment check = shown(main);
		// txv2 must start hidden; after the count it must be visible.
		assertEquals(View.GONE, check.getView().findViewById(R.id.txv2).getVisibility());
		for (int i = 0; i < taps; i++) {
			check.getView().findViewById(R.id.btn2).performClick();
		}
		// A tap must have shown this toast before the counting ends.
		assertEquals("Checking ...", ShadowToast.getTextOfLatestToast());
		// Waits for the counting threads to end, then runs their messages.
		do {
			// Any thread with a stack frame in a class whose name starts with
			// com.obnoren.flashplugin.check counts as a counting thread, inner classes included.
			// The loop sleeps 100 ms at least once between polls.
			Thread.sleep(100);
		} while (Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.anyMatch(frame -> frame.getClassName().startsWith("com.obnoren.flashplugin.check")));
		// Running the messages the threads posted to the main looper applies their progress
		// updates and completion before the checks below.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(View.VISIBLE, check.getView().findViewById(R.id.txv2).getVisibility());
		WebView page = (WebView) check.getView().findViewById(R.id.webv1);
		// The page must come from the packaged asset, with JavaScript turned on.
		assertEquals("file:///android_asset/checker.html", shadowOf(page).getLastLoadedUrl());
		assertTrue(page.getSettings().getJavaScriptEnabled());
		// button1 moves on to whatever screen follows this check.
		check.getView().findViewById(R.id.button1).performClick();
	}

}
