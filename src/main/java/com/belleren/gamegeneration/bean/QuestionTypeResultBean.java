/*
 * Groups QuestionInfoBean items into six separate lists, onelist through sixlist, each with its
 * own getter and setter and no link between them. Nothing here stops an item from appearing in
 * several lists or removes duplicates.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class QuestionTypeResultBean {
    /**
     * Each list is stored by reference and stays null until set, so callers must null-check before
     * iterating any of the six.
     */
    private List<QuestionInfoBean> onelist;
    private List<QuestionInfoBean> twolist;
    private List<QuestionInfoBean> threelist;
    private List<QuestionInfoBean> fourlist;
    private List<QuestionInfoBean> fivelist;
    private List<QuestionInfoBean> sixlist;

    public List<QuestionInfoBean> getOnelist() {
        return onelist;
    }

    public void setOnelist(List<QuestionInfoBean> onelist) {
        this.onelist = onelist;
    }

    public List<QuestionInfoBean> getTwolist() {
        return twolist;
    }

    public void setTwolist(List<QuestionInfoBean> twolist) {
        this.twolist = twolist;
    }

    public List<QuestionInfoBean> getThreelist() {
        return threelist;
    }

    public void setThreelist(List<QuestionInfoBean> threelist) {
        this.threelist = threelist;
    }

    public List<QuestionInfoBean> getFourlist() {
        return fourlist;
    }

    public void setFourlist(List<QuestionInfoBean> fourlist) {
        this.fourlist = fourlist;
    }

    public List<QuestionInfoBean> getFivelist() {
        return fivelist;
    }

    public void setFivelist(List<QuestionInfoBean> fivelist) {
        this.fivelist = fivelist;
    }

    public List<QuestionInfoBean> getSixlist() {
        return sixlist;
    }

    public void setSixlist(List<QuestionInfoBean> sixlist) {
        this.sixlist = sixlist;
    }

    /**
     * Prints all six lists in order from one to six; a list that was never set appears as null
     * rather than as empty brackets.
     */
    @Override
    public String toString() {
        return "QuestionTypeResultBean{" +
                "onelist=" + onelist +
                ", twolist=" + twolist +
                ", threelist=" + threelist +
                ", fourlist=" + fourlist +
                ", fivelist=" + fivelist +
                ", sixlist=" + sixlist +
                '}';
    }
}
