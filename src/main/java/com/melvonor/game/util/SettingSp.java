package com.melvonor.game.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings store backed by SharedPreferences: the stored value for a key, else the given default.
 */
public class SettingSp {
	/**
	 * Tests open the same preferences file by this name to seed settings.
	 */
	public static final String NAME = "SettingSp";
	private static SettingSp instance;
	private final SharedPreferences sp;

	private SettingSp(Context context) {
		sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		// Calling again replaces the instance; every instance reads the same file.
		instance = new SettingSp(context.getApplicationContext());
	}

	/**
	 * Null until init has run.
	 */
	public static SettingSp getInstance() {
		return instance;
	}

	public int getInt(String key, int defValue) {
		return sp.getInt(key, defValue);
	}

	public String getStringValue(String key, String defValue) {
		return sp.getString(key, defValue);
	}
}
