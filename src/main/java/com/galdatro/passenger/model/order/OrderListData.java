/*
 * Four private strings and a byte with no accessors, so outside code reaches them only by
 * reflection or serialization.
 */
package com.galdatro.passenger.model.order;

import java.io.Serializable;

public class OrderListData implements Serializable{

	private String startAddress;
	
	private String arriveAddress;
	
	private String travelTime;
	
	private byte orderType;
	
	private String userName;
	
}
