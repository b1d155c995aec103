/*
 * Holds one sort option: an integer id, the sort field flag and the display name;
 * ListDropDownAdapter shows the name.
 */
package com.belleren.gamegeneration.bean;

/**
 * 订单排序方式类
 */

public class OrderByInfoBean {
    private int id;
    /**
     * flag is kept as a String and not checked here.
     */
    private String flag;//排序字段
    private String name;//显示名称

    public OrderByInfoBean(int id, String flag, String name) {
        this.id = id;
        this.flag = flag;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
