// Stand-in for the vivo ad SDK, an ad service that is not served: it serves no real ads.
package com.vivo.mobilead.model;

/** Where the ad's back button leads; the stand-in shows no ad page, so it keeps nothing. */
public class BackUrlInfo {
	public BackUrlInfo(String backUrl, String btnName) {
	}
}
