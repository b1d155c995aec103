/*
 * Wraps a single FeedbackInfoBean under the name dlSuggestions; it is null until set, and toString
 * delegates to the wrapped bean's toString.
 */
package com.belleren.gamegeneration.bean;

public class FeedbackInfoResultBean {
    private FeedbackInfoBean dlSuggestions;

    public FeedbackInfoBean getDlSuggestions() {
        return dlSuggestions;
    }

    public void setDlSuggestions(FeedbackInfoBean dlSuggestions) {
        this.dlSuggestions = dlSuggestions;
    }

    @Override
    public String toString() {
        return "FeedbackInfoResultBean{" +
                "dlSuggestions=" + dlSuggestions +
                '}';
    }
}
