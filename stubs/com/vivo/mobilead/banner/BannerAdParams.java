// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;

public class BannerAdParams {
	final String positionId;
	final int refreshIntervalSeconds;

	private BannerAdParams(String positionId, int refreshIntervalSeconds) {
		this.positionId = positionId;
		this.refreshIntervalSeconds = refreshIntervalSeconds;
	}

	public static class Builder {
		private final String positionId;
		private int refreshIntervalSeconds;

		public Builder(String positionId) {
			this.positionId = positionId;
		}

		public Builder setRefreshIntervalSeconds(int seconds) {
			refreshIntervalSeconds = seconds;
			return this;
		}

		public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
			return this;
		}

		public BannerAdParams build() {
			return new BannerAdParams(positionId, refreshIntervalSeconds);
		}
	}
}
