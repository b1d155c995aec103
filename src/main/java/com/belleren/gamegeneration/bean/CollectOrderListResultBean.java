/*
 * Holds the list of orders returned for the user's collected orders; the list is null until set.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

/**
 * 我的收藏订单列表返回值对应实体类
 */

public class CollectOrderListResultBean {
    private List<OrderInfoBean> list;

    public List<OrderInfoBean> getList() {
        return list;
    }

    public void setList(List<OrderInfoBean> list) {
        this.list = list;
    }
}
