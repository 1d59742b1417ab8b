package com.zalnevex.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * A plugin of the SDK. PYWPluginExecutor creates it, registers it under its category and runs
 * its other public methods (init, login, pay, ...) by name.
 */
public abstract class PYWPlugin {

	public abstract void onCreate(Context context);

	public abstract String getName(Context context);

	public abstract int getVersion(Context context);

	public abstract String getCategory(Context context);

	public abstract void onStop(Context context);

	public abstract void onResume(Context context);

	public abstract void onPause(Context context);

	public abstract void onDestroy(Context context);

	public abstract void onStart(Context context);

	public abstract void onNewIntent(Intent intent);

	public abstract void onRestart(Context context);

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
