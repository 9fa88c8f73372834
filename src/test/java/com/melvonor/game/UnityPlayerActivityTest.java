/*
 * Drives UnityPlayerActivity under Robolectric and checks what reaches the engine, the ad loader
 * and the account flow by reading logged lines. UnityPlayer logs each call under its TAG, and
 * AdLoad logs each load under vivoAd. Ad results are posted to the main looper and run only when a
 * test idles it, so each test calls idleFor after an ad call. Settings are written to the
 * preferences file that SettingSp reads before start() is called.
 */
package com.melvonor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melvonor.game.util.SettingSp;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
	/**
	 * Set by each start(); content() and the lifecycle calls act on the activity it holds.
	 */
	private ActivityController<UnityPlayerActivity> controller;

	/** Launches the activity as the app does; also the README's start. */
	@Test
	public void launch() {
		UnityPlayerActivity activity = start();
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		// The engine view must be the first child of the content frame and hold focus.
		assertSame(activity.mUnityPlayer, content().getChildAt(0));
		assertTrue(activity.mUnityPlayer.hasFocus());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0);
		assertTrue(logs("zzz").contains("登录成功"));
		// With no banner_ad_time stored, exactly one banner load is expected at launch, with a
		// refresh of 15.
		assertEquals(List.of("load banner YOUR_VIVO_BANNER_POSITION_ID refresh 15"), logs("vivoAd"));
	}

	@Test
	public void bannerShowsWhenReadyAndRefreshes() {
		// Stored before start, 20 must replace the 15 seen in launch().
		settings().putInt("banner_ad_time", 20).commit();
		UnityPlayerActivity activity = start();
		activity.ShowBanner();
		// The banner container is expected as the last child of content, hidden until an ad is
		// ready.
		LinearLayout container = (LinearLayout) content().getChildAt(content().getChildCount() - 1);
		assertEquals(View.GONE, container.getVisibility());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
		assertEquals(100, params.height);
		// Running the posted onAdReady must reveal the container with the ad view as its first
		// child.
		idleFor(0);
		assertEquals(View.VISIBLE, container.getVisibility());
		View adView = container.getChildAt(0);
		assertNotNull(adView);
		// After 30 seconds the first ad view must be detached. Three loads with refresh 20 must be
		// logged, counting the one at launch since the log was not cleared. Only the player and
		// one container may remain.
		idleFor(30);
		assertNull(adView.getParent());
		assertEquals(3, logs("vivoAd").stream().filter("load banner YOUR_VIVO_BANNER_POSITION_ID refresh 20"::equals).count());
		assertEquals(2, content().getChildCount());
	}

	@Test
	public void interstitialShowsWhenReadyAndLogsFailure() {
		settings().putString("interstitial_position_id", "ip").commit();
		UnityPlayerActivity activity = start();
		activity.showCpAd();
		idleFor(0);
		assertTrue(logs("vivoAd").contains("load interstitial ip"));
		assertTrue(logs("InterstitialActivity").contains("onAdShow广告展示成功"));
		ShadowLog.clear();
		// Clearing the id after start still makes the next call fail, so showCpAd must read the
		// setting on each call. The reason text comes from VivoAdError.toString.
		settings().putString("interstitial_position_id", "").commit();
		activity.showCpAd();
		idleFor(0);
		assertEquals(List.of("reason: VivoAdError{code=-1, msg=empty position id}"), logs("InterstitialActivity"));
	}

	@Test
	public void interstitialVideoPlaysFromBothCalls() {
		UnityPlayerActivity activity = start();
		activity.showCpAdVideo();
		activity.showCpDelayAd();
		idleFor(0);
		// Each call must load once with the default position id, since none is stored.
		assertEquals(2, logs("vivoAd").stream().filter("load interstitial_video YOUR_VIVO_INTERSTITIAL_VIDEO_POSITION_ID"::equals).count());
		List<String> played = List.of("onAdReady", "onAdShow", "onVideoStart", "onVideoCompletion", "onAdClose");
		// The first five log lines belong to the first playback and the next five to the second.
		// This is because both loads run in call order once idled, and each show fires its
		// callbacks at once.
		assertEquals(played, logs("InterstitialActivity").subList(0, 5));
		assertEquals(played, logs("InterstitialActivity").subList(5, 10));
	}

	@Test
	public void rewardVideoCallsBackUnityOnCompletion() {
		settings().putString("video_position_id", "rv").commit();
		UnityPlayerActivity activity = start();
		activity.ADShowAward("x");
		idleFor(0);
		activity.showPayAd("y");
		idleFor(0);
		// Both calls read video_position_id and pass their argument through, each to its own
		// method on 1UnDestroyObj.
		assertEquals(List.of("UnitySendMessage 1UnDestroyObj Reward_CallBack x", "UnitySendMessage 1UnDestroyObj Pay_CallBack y"),
				unity().stream().filter(m -> m.startsWith("UnitySendMessage")).collect(Collectors.toList()));
		settings().putString("video_position_id", "").commit();
		// With the log cleared and the id emptied, the failed load must send nothing to the engine
		// and log onAdFailed first.
		ShadowLog.clear();
		activity.ADShowAward("z");
		idleFor(0);
		assertTrue(unity().isEmpty());
		assertTrue(logs("InterstitialActivity").get(0).startsWith("onAdFailed:"));
	}

	@Test
	public void lifecycleReachesUnity() {
		UnityPlayerActivity activity = start();
		activity.onLowMemory();
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		Configuration config = new Configuration(activity.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		controller.windowFocusChanged(false);
		Intent intent = new Intent("next");
		controller.newIntent(intent);
		assertSame(intent, activity.getIntent());
		controller.pause().stop().destroy();
		// Three memory calls yield two lowMemory lines, so TRIM_MEMORY_RUNNING_LOW is not passed
		// on. The value 2 is ORIENTATION_LANDSCAPE. Gained-focus lines are dropped so the list
		// does not depend on how often focus is granted.
		assertEquals(List.of("start", "resume", "lowMemory", "lowMemory", "configurationChanged 2",
				"windowFocusChanged false", "pause", "stop", "quit"),
				unity().stream().filter(m -> !m.startsWith("windowFocusChanged true")).collect(Collectors.toList()));
		ShadowLog.clear();
		// 31 seconds spans two 15-second refresh periods, so a banner timer still running after
		// destroy would log a load.
		idleFor(31);
		assertTrue(logs("vivoAd").isEmpty());
	}

	@Test
	public void inputReachesUnity() {
		UnityPlayerActivity activity = start();
		// Clearing drops the start and resume lines, leaving only input.
		ShadowLog.clear();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0));
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		MotionEvent scroll = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, 1, 0);
		scroll.setSource(InputDevice.SOURCE_MOUSE);
		activity.dispatchGenericMotionEvent(scroll);
		// KEYCODE_A is 29, with actions 0 and 1 for down and up. The character event carries key 0
		// and ACTION_MULTIPLE (2). 8194 is SOURCE_MOUSE.
		assertEquals(List.of("injectEvent key 29 action 0", "injectEvent key 29 action 1", "injectEvent key 0 action 2",
				"injectEvent ACTION_DOWN source 2", "injectEvent ACTION_SCROLL source 8194"), unity());
	}

	@Test
	public void backAsksBeforeQuitting() {
		UnityPlayerActivity activity = start();
		// Back must be consumed and raise a dialog; Cancel must leave the activity running and
		// Quit must finish it.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idleFor(0);
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleFor(0);
		assertTrue(activity.isFinishing());
	}

	/** Launches the activity, which reads its settings as it is built. */
	private UnityPlayerActivity start() {
		controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		return controller.get();
	}

	private static SharedPreferences.Editor settings() {
		// commit() writes at once, so a value stored here is in place before the next start().
		return RuntimeEnvironment.getApplication().getSharedPreferences(SettingSp.NAME, Context.MODE_PRIVATE).edit();
	}

	private ViewGroup content() {
		return controller.get().findViewById(android.R.id.content);
	}

	private static void idleFor(int seconds) {
		// With 0, only tasks already due run; a larger value also fires delayed ones such as
		// banner refreshes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static List<String> unity() {
		return logs(UnityPlayer.TAG);
	}

	private static List<String> logs(String tag) {
		// Only message texts for one tag are returned, in logged order, since the last
		// ShadowLog.clear.
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}
}
