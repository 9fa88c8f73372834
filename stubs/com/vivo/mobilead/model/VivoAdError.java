// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.model;

public class VivoAdError {
	private final int code;
	private final String msg;

	public VivoAdError(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "VivoAdError{code=" + code + ", msg=" + msg + "}";
	}
}
