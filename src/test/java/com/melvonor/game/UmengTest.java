/*
 * Checks that launching UnityPlayerActivity starts Umeng only after a delay. The test advances the
 * main looper in two steps. Once Umeng is up, the app key and channel it holds must match the
 * activity's Umkey and QuDao constants.
 */
package com.melvonor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Umeng keeps its state in statics, so it has a class, and so a JVM, of its own. */
@RunWith(RobolectricTestRunner.class)
public class UmengTest {
	@Test
	public void umengStartsAfterThreeSeconds() {
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		// At two seconds Umeng must not be initialized yet; one more second crosses the
		// three-second mark, so the status must flip to true.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(UMConfigure.getInitStatus());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(UMConfigure.getInitStatus());
		assertEquals(UnityPlayerActivity.Umkey + " " + UnityPlayerActivity.QuDao,
				UMUtils.getAppkey(controller.get()) + " " + UMUtils.getChannel(controller.get()));
		// Pausing and resuming after init must run without throwing.
		controller.pause().resume();
	}
}
