// Stand-in for the channel's own SDK (YXGSDK), a sign-in and billing service that no registry
// serves: not the real SDK. It answers at once, with no screens, and logs under TAG what reached it.
package com.yxgsdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yxgsdk.model.LoginMessageinfo;
import com.yxgsdk.model.PaymentInfo;

public final class YXGSDK {

	public static final String TAG = "YXGSDK";

	private static UserApiListenerInfo userListener;
	private static LoginMessageinfo signedIn;
	private static boolean payNext;
	private static String initError;

	private YXGSDK() {
	}

	/** Stand-in only: the player signs in on the channel's own screens for the next login. */
	public static void signIn(String uid, String gametoken, String time, String sessid) {
		signedIn = new LoginMessageinfo(uid, gametoken, time, sessid);
	}

	/** Stand-in only: the player logs out in the channel's own screens. */
	public static void logoutInChannel() {
		if (userListener != null)
			userListener.onLogout(null);
	}

	/** Stand-in only, for a test's own call: the next payment is paid (unpaid by default). */
	public static void payNext() {
		payNext = true;
	}

	/** Stand-in only, for a test's own call: the next init fails with this message. */
	public static void failNextInit(String errMsg) {
		initError = errMsg;
	}

	public static void onCreate(Activity activity) {
		Log.d(TAG, "onCreate " + activity);
	}

	public static void initInterface(Context context, int appid, String appkey, InitListener listener) {
		String error = initError;
		initError = null;
		if (error != null)
			listener.fail(error);
		else
			listener.Success("init " + appid);
	}

	public static void setUserListener(UserApiListenerInfo listener) {
		userListener = listener;
	}

	/** Answers with the account signed in for this login, or null when none was. */
	public static void login(Activity activity, int appid, String appkey, ApiListenerInfo listener) {
		LoginMessageinfo account = signedIn;
		signedIn = null;
		listener.onSuccess(account);
	}

	/** Answers null (unpaid) unless payNext() was called; then with the order that was paid. */
	public static void payment(Activity activity, PaymentInfo paymentInfo, ApiListenerInfo listener) {
		Log.d(TAG, "payment " + paymentInfo);
		boolean paid = payNext;
		payNext = false;
		listener.onSuccess(paid ? paymentInfo : null);
	}

	public static void setExtData(Activity activity, String type, String roleid, String roleName,
			String roleLevel, String serverId, String serverName, String extra1, String extra2,
			String extra3, String roleCreateTime, String roleLevelUpTime) {
		Log.d(TAG, "setExtData " + String.join(",", type, roleid, roleName, roleLevel, serverId,
				serverName, extra1, extra2, extra3, roleCreateTime, roleLevelUpTime));
	}

	/** The player confirms leaving the game. */
	public static void exit(Activity activity, ExitListener listener) {
		listener.ExitSuccess("exit");
	}

	public static void onStop(Activity activity) {
		Log.d(TAG, "onStop " + activity);
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume " + activity);
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause " + activity);
	}

	public static void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy " + activity);
	}

	public static void onRestart(Activity activity) {
		Log.d(TAG, "onRestart " + activity);
	}

	public static void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent " + intent);
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
	}
}
