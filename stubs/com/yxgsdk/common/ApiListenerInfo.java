// Stand-in for the channel's own SDK (YXGSDK): not the real SDK, only what the plugin calls.
package com.yxgsdk.common;

/**
 * Receives the result of a login or a payment; the plugin overrides onSuccess.
 */
public class ApiListenerInfo {

	public void onSuccess(Object obj) {
	}
}
