/*
 * Wraps a single OrderDescriptionInfoBean under defaultRequire as the result of the default
 * requirement and description request.
 */
package com.belleren.gamegeneration.bean;

/**
 * 获取默认要求和默认游戏描述返回值对应实体类
 */

public class OrderDescriptionResultBean {
    private OrderDescriptionInfoBean defaultRequire;

    /**
     * Returns null until setDefaultRequire is called, so callers should check it before reading
     * its fields.
     */
    public OrderDescriptionInfoBean getDefaultRequire() {
        return defaultRequire;
    }

    public void setDefaultRequire(OrderDescriptionInfoBean defaultRequire) {
        this.defaultRequire = defaultRequire;
    }

    @Override
    public String toString() {
        return "OrderDescriptionResultBean{" +
                "defaultRequire=" + defaultRequire +
                '}';
    }
}
