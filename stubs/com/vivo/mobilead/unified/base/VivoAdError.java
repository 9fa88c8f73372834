// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.unified.base;

/** The error that the unified ads report; it says why, as the older one does. */
public class VivoAdError extends com.vivo.mobilead.model.VivoAdError {
	public VivoAdError(int code, String msg) {
		super(code, msg);
	}
}
