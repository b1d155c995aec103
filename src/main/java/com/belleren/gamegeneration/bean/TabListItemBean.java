/*
 * Holds one tab's String id and name, both set by the constructor and changeable through the
 * setters; LoginTypeTabBean extends it.
 */
package com.belleren.gamegeneration.bean;

/**
 * Tab标签Item类
 */

public class TabListItemBean {
    private String id;
    private String name;

    public TabListItemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
