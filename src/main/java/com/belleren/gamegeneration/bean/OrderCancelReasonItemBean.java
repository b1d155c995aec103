/*
 * Cancel-reason choice that adds nothing to LogoffReasonBean and passes its id and title on.
 */
package com.belleren.gamegeneration.bean;

/**
 * 订单撤销原因选择类，与LogoffReasonBean同一结构
 */

public class OrderCancelReasonItemBean extends LogoffReasonBean {

    public OrderCancelReasonItemBean(int reasonId, String reasonTitle) {
        super(reasonId, reasonTitle);
    }
}
