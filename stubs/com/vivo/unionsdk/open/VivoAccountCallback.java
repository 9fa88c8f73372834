// Stand-in for the vivo account SDK, a sign-in service that is not served: it signs in a local account.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
	void onVivoAccountLogin(String authToken, String userName, String openId);

	void onVivoAccountLogout(int code);

	void onVivoAccountLoginCancel();
}
