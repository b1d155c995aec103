/*
 * Holds another user's details response: that user's info and orders, each null until set.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

/**
 * 其他用户详情返回值对应实体类
 */

public class OtherUserDetailsResultBean {
    private UserInfoBean user;
    /**
     * Holds OrderDetailsBean items, not the OrderInfoBean used by the order-list results.
     */
    private List<OrderDetailsBean> orderList;//该用户的订单

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public List<OrderDetailsBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderDetailsBean> orderList) {
        this.orderList = orderList;
    }
}
