// Stand-in for the vivo account SDK, a sign-in service that is not served: it signs in a local account.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;

public class VivoUnionSDK {
	private static VivoAccountCallback accountCallback;

	public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
		accountCallback = callback;
	}

	public static void login(Activity activity) {
		if (accountCallback != null) {
			accountCallback.onVivoAccountLogin("local-token", "local-player", "local-open-id");
		}
	}

	public static void exit(Activity activity, VivoExitCallback callback) {
		new AlertDialog.Builder(activity)
				.setMessage("Quit the game?")
				.setPositiveButton("Quit", (dialog, which) -> callback.onExitConfirm())
				.setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
				.show();
	}
}
