/*
 * Carries a payment's outcome to the game: the game's order id, whether it was paid and an
 * extension text, all read by the channel test after a paid order.
 */
package com.zalnevex.open;

/**
 * The outcome of a payment, as the game gets it.
 */
public class PayResult {

	private String orderID;
	private boolean payResult;
	private String extension;

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public boolean getPayResult() {
		return payResult;
	}

	public void setPayResult(boolean payResult) {
		this.payResult = payResult;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
