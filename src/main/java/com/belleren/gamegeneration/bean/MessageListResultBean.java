/*
 * Wraps the list of MessageInfoBean entries returned by the system message list request; getList
 * returns null until setList is called.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

/**
 * 系统消息列表返回值对应实体类
 */


public class MessageListResultBean {
    private List<MessageInfoBean> list;

    public List<MessageInfoBean> getList() {
        return list;
    }

    public void setList(List<MessageInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MessageListResultBean{" +
                "list=" + list +
                '}';
    }
}
