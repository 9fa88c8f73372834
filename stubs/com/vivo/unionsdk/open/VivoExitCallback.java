// Stand-in for the vivo account SDK, a sign-in service that is not served: it signs in a local account.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
	void onExitConfirm();

	void onExitCancel();
}
