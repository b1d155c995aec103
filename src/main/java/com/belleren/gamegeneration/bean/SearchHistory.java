/*
 * Holds one order search-history entry: just its name text.
 */
package com.belleren.gamegeneration.bean;

/**
 * 订单搜索历史
 */

public class SearchHistory {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
