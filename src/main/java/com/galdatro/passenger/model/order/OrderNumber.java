package com.galdatro.passenger.model.order;

/**
 * Answer of placing an order (下单): the number of the new order.
 */
public class OrderNumber {

    /**
     * Null when the answer carries no order number.
     */
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
