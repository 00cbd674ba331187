/*
 * Carries the cancellation charge for one order: its id, whether cancelling is free, the fee and a
 * cancel count, each exposed through a plain getter and setter that stores the value unchecked.
 */
package com.galdatro.passenger.model.order;

//订单取消费用
public class OrderCancelPreVo{
	
	private boolean freeCancel;
	
	/**
	 * A primitive long, so an instance that was never set reads 0 rather than null.
	 */
	private long orderId;
	
	private double cancelPrice;       //取消费用
	
	private int cancelCount;          //取消次数
	
	
	public int getCancelCount() {
		return cancelCount;
	}



	public double getCancelPrice() {
		return cancelPrice;
	}



	public long getOrderId() {
		return orderId;
	}



	public boolean isFreeCancel() {
		return freeCancel;
	}



	public void setCancelCount(int cancelCount) {
		this.cancelCount = cancelCount;
	}



	public void setCancelPrice(double cancelPrice) {
		this.cancelPrice = cancelPrice;
	}



	public void setFreeCancel(boolean freeCancel) {
		this.freeCancel = freeCancel;
	}



	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}



	
	
}
