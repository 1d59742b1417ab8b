// Stand-in for the channel's own SDK (YXGSDK): not the real SDK, only what the plugin calls.
package com.yxgsdk.common;

public interface ExitListener {

	void ExitSuccess(String msg);

	void fail(String errMsg);
}
