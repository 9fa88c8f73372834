// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.AdLoad;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** A reward video. */
public class UnifiedVivoRewardVideoAd {
	private final AdParams params;
	private final UnifiedVivoRewardVideoAdListener listener;
	private MediaListener mediaListener;

	public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
		this.params = params;
		this.listener = listener;
	}

	public void setMediaListener(MediaListener mediaListener) {
		this.mediaListener = mediaListener;
	}

	public void loadAd() {
		AdLoad.post("reward_video " + params.positionId, params.positionId, listener::onAdReady,
				why -> listener.onAdFailed(new VivoAdError(-1, why)));
	}

	public void showAd(Activity activity) {
		AdLoad.playThrough(listener::onAdShow, mediaListener, listener::onAdClose);
	}
}
