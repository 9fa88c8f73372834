// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.AdLoad;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** An interstitial video. */
public class UnifiedVivoInterstitialAd {
	private final AdParams params;
	private final UnifiedVivoInterstitialAdListener listener;
	private MediaListener mediaListener;

	public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
		this.params = params;
		this.listener = listener;
	}

	public void setMediaListener(MediaListener mediaListener) {
		this.mediaListener = mediaListener;
	}

	public void loadVideoAd() {
		AdLoad.post("interstitial_video " + params.positionId, params.positionId, () -> listener.onAdReady(true),
				why -> listener.onAdFailed(new VivoAdError(-1, why)));
	}

	public void showVideoAd(Activity activity) {
		// The activity is ignored and every callback fires at once, unlike the SDK, which shows a
		// real video ad.
		AdLoad.playThrough(listener::onAdShow, mediaListener, listener::onAdClose);
	}
}
