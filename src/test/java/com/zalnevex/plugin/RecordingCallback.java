/*
 * Serves as both callback types, so one object can go to any plugin method, and the test reads its
 * events in call order.
 */
package com.zalnevex.plugin;

import java.util.ArrayList;
import java.util.List;

/** Records what a plugin reports, in order. */
public class RecordingCallback implements PYWPluginExecutor.executeCallback, PYWPluginExecutor.Callback {

	public final List<String> events = new ArrayList<String>();
	/**
	 * Last success result; null until onExecutionSuccess runs.
	 */
	public Object result;

	@Override
	public void onExecutionSuccess(Object result) {
		this.result = result;
		events.add("success");
	}

	@Override
	public void onExecutionFailure(int code, String msg) {
		events.add("failure " + code + " " + msg);
	}

	@Override
	public void onCallback(Object result) {
		events.add("callback " + result);
	}
}
