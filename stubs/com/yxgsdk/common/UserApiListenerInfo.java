// Stand-in for the channel's own SDK (YXGSDK): not the real SDK, only what the plugin calls.
package com.yxgsdk.common;

/**
 * Told when the player logs out in the channel's own screens; the plugin overrides onLogout.
 */
public class UserApiListenerInfo {

	public void onLogout(Object obj) {
	}
}
