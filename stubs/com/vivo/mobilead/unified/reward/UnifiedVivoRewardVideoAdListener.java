// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
	void onAdReady();

	void onRewardVerify();

	void onAdShow();

	void onAdClose();

	void onAdClick();

	void onAdFailed(VivoAdError vivoAdError);
}
