/*
 * Wraps the order object of an order-details response; order is null until set.
 */
package com.belleren.gamegeneration.bean;

/**
 * 订单详情返回值对应实体类
 */

public class OrderDetailsResultBean {
    private OrderDetailsBean order;

    public OrderDetailsBean getOrder() {
        return order;
    }

    public void setOrder(OrderDetailsBean order) {
        this.order = order;
    }
}
