/*
 * Carries one string message as an EventBus event; the message can be replaced after construction.
 */
package com.belleren.gamegeneration.bean;

/**
 * EventBus消息事件
 */

public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
