// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
	void onAdShow();

	void onAdFailed(VivoAdError vivoAdError);

	void onAdReady();

	void onAdClick();

	void onAdClosed();
}
