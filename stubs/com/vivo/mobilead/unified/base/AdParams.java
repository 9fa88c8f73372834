// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
	public final String positionId;

	private AdParams(String positionId) {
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

		public Builder setSplashOrientation(int orientation) {
			return this;
		}

		public AdParams build() {
			return new AdParams(positionId);
		}
	}
}
