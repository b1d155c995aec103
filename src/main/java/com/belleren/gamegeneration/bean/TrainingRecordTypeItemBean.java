/*
 * Holds one training-record type, an integer id and a name, and returns the name from toString for
 * display.
 */
package com.belleren.gamegeneration.bean;

/**
 * 代练记录类型选择类
 */

public class TrainingRecordTypeItemBean {
    private int id;
    private String name;

    public TrainingRecordTypeItemBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 下拉列表显示的文字
     */
    @Override
    public String toString() {
        // A null name makes toString return null.
        return name;
    }
}
