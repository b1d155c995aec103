/*
 * Holds one option of the fund-detail filter: an integer id and the name shown for it, both set by
 * the constructor and changeable through the setters.
 */
package com.belleren.gamegeneration.bean;

/**
 * 资金明细筛选条件类
 */

public class FundsFilterItemBean {
    private int filterId;
    private String filterName;

    public FundsFilterItemBean(int filterId, String filterName) {
        this.filterId = filterId;
        this.filterName = filterName;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
