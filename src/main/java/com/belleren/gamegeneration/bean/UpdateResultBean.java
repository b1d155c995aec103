/*
 * Wraps a single UpdateBean in the appVerson field, which stays null until set. toString embeds
 * that bean's own toString output.
 */
package com.belleren.gamegeneration.bean;

public class UpdateResultBean {
    private UpdateBean appVerson;

    public UpdateBean getAppVerson() {
        return appVerson;
    }

    public void setAppVerson(UpdateBean appVerson) {
        this.appVerson = appVerson;
    }

    @Override
    public String toString() {
        return "UpdateResultBean{" +
                "appVerson=" + appVerson +
                '}';
    }
}
