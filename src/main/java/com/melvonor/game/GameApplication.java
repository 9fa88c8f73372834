package com.melvonor.game;

import android.app.Application;

import com.melvonor.game.util.SettingSp;

/**
 * Hands the application context to SettingSp before any activity is built, since
 * UnityPlayerActivity reads its settings in field initializers.
 */
public class GameApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Until this runs, SettingSp.getInstance() returns null.
		SettingSp.init(this);
	}
}
