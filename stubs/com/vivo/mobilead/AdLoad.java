// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.function.Consumer;

/**
 * Loads an ad as the network would, later on the main thread: ready, or failed with the reason;
 * a shown video plays through at once.
 */
public final class AdLoad {
	public static final String TAG = "vivoAd";

	private AdLoad() {
	}

	public static void post(String what, String positionId, Runnable ready, Consumer<String> failed) {
		Log.i(TAG, "load " + what);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (positionId == null || positionId.isEmpty()) {
				failed.accept("empty position id");
			} else {
				ready.run();
			}
		});
	}

	/** Shows a video ad and plays it through at once: show, video start and completion, close. */
	public static void playThrough(Runnable show, MediaListener mediaListener, Runnable close) {
		show.run();
		if (mediaListener != null) {
			mediaListener.onVideoStart();
			mediaListener.onVideoCompletion();
		}
		close.run();
	}
}
