// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams {
	final String positionId;

	private InterstitialAdParams(String positionId) {
		this.positionId = positionId;
	}

	public static class Builder {
		private final String positionId;

		public Builder(String positionId) {
			this.positionId = positionId;
		}

		public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
			return this;
		}

		public InterstitialAdParams build() {
			return new InterstitialAdParams(positionId);
		}
	}
}
