/*
 * Holds one question search-history entry: just its name text.
 */
package com.belleren.gamegeneration.bean;

/**
 * 问题搜索历史
 */

public class SearchQuestionHistory {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
