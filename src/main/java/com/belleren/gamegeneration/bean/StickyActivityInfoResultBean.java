/*
 * Wraps a single ActivityInfoBean, not a StickyActivityDetailsBean, under activity; toString
 * prints it, or null when unset.
 */
package com.belleren.gamegeneration.bean;

public class StickyActivityInfoResultBean {
    private ActivityInfoBean activity;

    public ActivityInfoBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityInfoBean activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        return "StickyActivityInfoResultBean{" +
                "activity=" + activity +
                '}';
    }
}
