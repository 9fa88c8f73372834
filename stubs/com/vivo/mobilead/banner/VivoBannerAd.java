// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.AdLoad;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/** A banner whose ad view is a placeholder: a solid blue strip with the word "AD". */
public class VivoBannerAd {
	private final TextView adView;

	public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
		adView = new TextView(activity);
		adView.setText("AD");
		adView.setTextColor(Color.WHITE);
		adView.setBackgroundColor(0xFF1565C0);
		adView.setGravity(Gravity.CENTER);
		adView.setMinimumWidth(640);
		AdLoad.post("banner " + params.positionId + " refresh " + params.refreshIntervalSeconds,
				params.positionId, listener::onAdReady, why -> listener.onAdFailed(new VivoAdError(-1, why)));
	}

	public View getAdView() {
		return adView;
	}

	public void destroy() {
		if (adView.getParent() != null) {
			((ViewGroup) adView.getParent()).removeView(adView);
		}
	}
}
