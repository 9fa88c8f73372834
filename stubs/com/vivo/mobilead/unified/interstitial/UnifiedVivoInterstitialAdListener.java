// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
	void onAdFailed(VivoAdError vivoAdError);

	void onAdReady(boolean isVideoAd);

	void onAdClose();

	void onAdClick();

	void onAdShow();
}
