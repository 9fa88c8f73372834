// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.AdLoad;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
	private final InterstitialAdParams params;
	private final IAdListener listener;

	public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
		this.params = params;
		this.listener = listener;
	}

	public void load() {
		AdLoad.post("interstitial " + params.positionId, params.positionId, listener::onAdReady,
				why -> listener.onAdFailed(new VivoAdError(-1, why)));
	}

	public void showAd() {
		listener.onAdShow();
	}
}
