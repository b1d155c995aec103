/*
 * Holds the list of orders from an order-list response; the list is null until set.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

/**
 * 订单列表返回值对应实体类
 */

public class OrderListResultBean {
    private List<OrderInfoBean> list;

    public List<OrderInfoBean> getList() {
        return list;
    }

    public void setList(List<OrderInfoBean> list) {
        this.list = list;
    }
}
