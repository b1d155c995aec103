/*
 * Wraps a list of ScreenshotItemBean in one field named list; toString prints that list, or null
 * when it is unset.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class OrderScreenshotResultBean {

    private List<ScreenshotItemBean> list;

    public List<ScreenshotItemBean> getList() {
        return list;
    }

    public void setList(List<ScreenshotItemBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "OrderScreenshotResultBean{" +
                "list=" + list +
                '}';
    }
}
