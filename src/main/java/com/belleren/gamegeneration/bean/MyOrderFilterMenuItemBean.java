/*
 * Holds one entry of the my-orders filter menu: an id for the order status, the title shown and an
 * integer type, all set by the constructor.
 */
package com.belleren.gamegeneration.bean;

/**
 * 我的订单筛选菜单Item类
 */

public class MyOrderFilterMenuItemBean {
    private int id;//订单状态
    private String title;
    private int type;

    public MyOrderFilterMenuItemBean(int id, String title, int type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
