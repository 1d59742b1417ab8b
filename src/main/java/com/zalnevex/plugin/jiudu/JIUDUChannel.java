/*
 * Connects the plugin interface to the YXGSDK channel SDK. init must run first: it keeps the
 * Activity that login, pay, role reports and exit pass to the SDK, and it registers the SDK logout
 * listener, which forwards to the callback given through setCallback. login keeps the channel uid
 * and marks the next role report as entering a server. getRoleMessage caches role and server
 * fields that pay later copies into each payment request. Lifecycle hooks forward Activity events
 * to the SDK.
 */
package com.zalnevex.plugin.jiudu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.pengyouwan.sdk.utils.ExitUtils;
import com.zalnevex.entity.UserParams;
import com.zalnevex.open.PayResult;
import com.zalnevex.plugin.PYWPlugin;
import com.zalnevex.plugin.PYWPluginExecutor;
import com.yxgsdk.common.ApiListenerInfo;
import com.yxgsdk.common.ExitListener;
import com.yxgsdk.common.InitListener;
import com.yxgsdk.common.UserApiListenerInfo;
import com.yxgsdk.common.YXGSDK;
import com.yxgsdk.model.LoginMessageinfo;
import com.yxgsdk.model.PaymentInfo;

import java.util.HashMap;

public class JIUDUChannel extends PYWPlugin {

	private PYWPluginExecutor.executeCallback logincallback;
	private PYWPluginExecutor.executeCallback paycallback;
	private int appid = 0;
	private String appkey = "YOUR_APP_KEY";

	private String roleid;
	private String roleName;
	private String roleLevel;
	private String serverId;
	private String serverAreaName;

	private Activity act;
	private String uids;
	private PYWPluginExecutor.executeCallback initcallback;
	private PYWPluginExecutor.executeCallback logoutcallback;
	private PYWPluginExecutor.Callback sdklogoutcallback;
	private boolean canCreateRole = true;
	private boolean isfirst;
	private String mOrderID;
	private PYWPluginExecutor.executeCallback gameExitcallback;

	@Override
	public void onCreate(Context context) {

	}

	/**
	 * The context must be an Activity, because it is cast and stored for later calls. The init
	 * outcome reaches the callback as success with a null result, or as failure with code 0 and
	 * the SDK message.
	 */
	public void init(Context context, HashMap map, PYWPluginExecutor.executeCallback callback) {
		act = (Activity) context;
		YXGSDK.onCreate(act);
		YXGSDK.initInterface(context, appid, appkey, new InitListener() {

			@Override
			public void fail(String errMsg) {
				callback.onExecutionFailure(0, errMsg);
			}

			@Override
			public void Success(String msg) {
				callback.onExecutionSuccess(null);
			}
		});
		YXGSDK.setUserListener(new UserApiListenerInfo() {

			@Override
			public void onLogout(Object obj) {
				Log.d("px", "logout");
				// setCallback must have run before the SDK reports a logout, since this line
				// dereferences the stored callback.
				sdklogoutcallback.onCallback(null);
			}
		});
	}

	public void login(Context context, HashMap<String, Object> paramsMap,
			PYWPluginExecutor.executeCallback callback) {
		logincallback = callback;
		YXGSDK.login(act, appid, appkey, new ApiListenerInfo() {
			@Override
			public void onSuccess(Object obj) {
				super.onSuccess(obj);
				if (obj != null) {
					LoginMessageinfo data = (LoginMessageinfo) obj;
					String gametoken = data.getGametoken();
					String time = data.getTime();
					String uid = data.getUid();
					// The token joins the three SDK values with "|", so gametoken g1, time t1 and
					// sessid s1 give "g1|t1|s1". The uid is also kept for later payments.
					String token = gametoken + "|" + time + "|"
							+ data.getSessid();
					UserParams userParams = new UserParams();
					userParams.setSdkUserID(uid);
					userParams.setToken(token);
					uids = uid;
					logincallback.onExecutionSuccess(userParams);
					// This flag is set after the success callback, so the next getRoleMessage
					// reports enterServer instead of levelUp.
					isfirst = true;
				} else {
					logincallback.onExecutionFailure(0, "登录失败");
				}
			}
		});
	}

	public void getRoleMessage(Context context, HashMap params,
			PYWPluginExecutor.executeCallback callback) {
		roleid = "" + params.get("roleid");
		roleid = TextUtils.isEmpty(roleid) ? "" : "" + params.get("roleid");
		roleName = "" + params.get("roleName");
		roleName = TextUtils.isEmpty(roleName) ? "" : "" + params.get("roleName");
		roleLevel = "" + params.get("roleLevel");
		roleLevel = TextUtils.isEmpty(roleLevel) ? "" : "" + params.get("roleLevel");
		serverId = "" + params.get("serverArea");
		serverId = TextUtils.isEmpty(serverId) ? "" : "" + params.get("serverArea");
		serverAreaName = "" + params.get("serverAreaName");
		serverAreaName = TextUtils.isEmpty(serverAreaName) ? ""
				: "" + params.get("serverAreaName");

		// The type depends on whether a login happened since the last report. For example, a login
		// followed by a report at level 5 sends enterServer, and a later report at level 6 sends
		// levelUp.
		String type = isfirst ? "enterServer" : "levelUp";

		// canCreateRole starts true and is never reset, so "createRole" can be sent at most once per
		// instance, and only if the first report has level 1.
		if (canCreateRole) {
			// A role level that is not a plain integer makes parseInt throw NumberFormatException
			// before any report is sent.
			if (Integer.parseInt(roleLevel) == 1) {
				// 创建角色接口
				YXGSDK.setExtData(act,
						"createRole", // 角色操作类型
						roleid, // 角色ID
						roleName, // 角色名称
						roleLevel, // 角色等级
						serverId, // 角色所在服务器ID
						serverAreaName, // 角色所在服务器
						"",
						"",
						"",
						"" + params.get("roleCreateTime"), // 角色创建时间
						""); // 角色升级时间
			}
			canCreateRole = false;
		}
		// Level 1 always reports enterServer, so the first level-1 report sends createRole
		// followed by enterServer.
		if (Integer.parseInt(roleLevel) == 1) {
			type = "enterServer";
		}
		// The upgrade time is filled only for levelUp, in whole seconds: 12345678 ms gives
		// "12345".
		YXGSDK.setExtData(act,
				type, // 角色操作类型
				roleid, // 角色ID
				roleName, // 角色名称
				roleLevel, // 角色等级
				serverId, // 角色所在服务器ID
				serverAreaName, // 角色所在服务器
				"",
				"",
				"",
				"" + params.get("roleCreateTime"), // 角色创建时间
				type.equals("levelUp") ? (System.currentTimeMillis() / 1000)
						+ "" : ""); // 角色升级时间
		// The flag is cleared after every report, so only the first report after each login counts
		// as entering the server.
		isfirst = false;
	}

	/**
	 * Role, server and uid values come from the latest getRoleMessage and login calls; if those
	 * have not run, the fields are still null.
	 */
	public void pay(Context context, HashMap params, PYWPluginExecutor.executeCallback callback) {
		paycallback = callback;
		String price = "" + params.get("price");
		mOrderID = "" + params.get("orderID");
		PaymentInfo paymentInfo = new PaymentInfo();
		paymentInfo.setAppid(appid); // 应用ID
		paymentInfo.setAppKey(appkey); // 应用密钥(Key)
		paymentInfo.setAgent(""); // 渠道ID
		paymentInfo.setAmount(price); // 交易金额
		// The channel order number and its extra info are passed through from the params as
		// strings.
		paymentInfo.setBillno("" + params.get("channel_order_sn"));
		paymentInfo.setExtrainfo("" + params.get("channel_order_info"));
		paymentInfo.setSubject("元宝");
		paymentInfo.setIstest("");
		paymentInfo.setRoleid(roleid);
		paymentInfo.setRolename(roleName);
		paymentInfo.setRolelevel(roleLevel);
		paymentInfo.setServerid(serverId);
		paymentInfo.setUid(uids);

		YXGSDK.payment(act, paymentInfo, new ApiListenerInfo() {
			@Override
			public void onSuccess(Object obj) {
				super.onSuccess(obj);
				// Any non-null SDK result counts as paid; a null result is reported as a failure
				// with code 0.
				if (obj != null) {
					PayResult payResult = new PayResult();
					payResult.setExtension("支付成功");
					// This reads the field, which holds the orderID from the latest pay call.
					payResult.setOrderID(mOrderID);
					payResult.setPayResult(true);
					paycallback.onExecutionSuccess(payResult);
				} else {
					paycallback.onExecutionFailure(0, "支付失败");
				}
			}
		});
	}

	@Override
	public String getName(Context context) {
		return "jiudu";
	}

	@Override
	public int getVersion(Context context) {
		return 0;
	}

	@Override
	public String getCategory(Context context) {
		return "channel";
	}

	public void logout(Context context, HashMap paramsMap,
			PYWPluginExecutor.executeCallback callback) {
		this.logoutcallback = callback;
	}

	public void showFloatView() {

	}

	public void hideFloatView() {

	}

	public void gameExit(Context context, HashMap paramsMap,
			PYWPluginExecutor.executeCallback callback) {
		gameExitcallback = callback;
		YXGSDK.exit(act, new ExitListener() {
			@Override
			public void fail(String errMsg) {

			}

			@Override
			public void ExitSuccess(String msg) {
				// The shared pre-exit hook runs first, because nothing after killProcess executes.
				ExitUtils.beforeExit();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	public void setCallback(Context context, PYWPluginExecutor.Callback callback) {
		this.sdklogoutcallback = callback;
	}

	@Override
	public void onStop(Context context) {
		// The lifecycle hooks cast the context, so they must be given an Activity.
		YXGSDK.onStop((Activity) context);
	}

	@Override
	public void onResume(Context context) {
		YXGSDK.onResume((Activity) context);
	}

	@Override
	public void onPause(Context context) {
		YXGSDK.onPause((Activity) context);
	}

	@Override
	public void onDestroy(Context context) {
		YXGSDK.onDestroy((Activity) context);
	}

	@Override
	public void onStart(Context context) {
	}

	@Override
	public void onNewIntent(Intent intent) {
		YXGSDK.onNewIntent(intent);
	}

	@Override
	public void onRestart(Context context) {
		YXGSDK.onRestart((Activity) context);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This is skipped until init has stored the activity. The stored act is forwarded rather
		// than any context from the caller.
		if (act != null)
			YXGSDK.onActivityResult(act, requestCode, resultCode, data);
	}
}
