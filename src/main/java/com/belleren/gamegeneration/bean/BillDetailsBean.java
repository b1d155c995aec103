/*
 * Holds one bill record: the amount, type, direction and number as Strings, plus a numeric
 * creation time. It has getters, setters and a toString for logging. It implements Serializable so
 * instances can be passed wherever Java serialization is used.
 */
package com.belleren.gamegeneration.bean;

import java.io.Serializable;

public class BillDetailsBean implements Serializable {
    /**
     * 实际金额
     */
    private String actualAmount;
    /**
     * 账单类型
     */
    private String billType;
    /**
     * 账单该方向
     */
    private String billDirections;
    /**
     * 账单编号
     */
    private String billNumber;
    /**
     * 账单时间
     */
    private long createTime;

    /**
     * Leaves every String field null and createTime at 0, so callers that fill fields through
     * setters must treat those values as unset.
     */
    public BillDetailsBean() {
    }

    /**
     * Stores the arguments in declared field order without checks. actualAmount stays text, so any
     * arithmetic on it needs parsing by the caller first.
     */
    public BillDetailsBean(String actualAmount, String billType, String billDirections, String billNumber, long createTime) {
        this.actualAmount = actualAmount;
        this.billType = billType;
        this.billDirections = billDirections;
        this.billNumber = billNumber;
        this.createTime = createTime;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillDirections() {
        return billDirections;
    }

    public void setBillDirections(String billDirections) {
        this.billDirections = billDirections;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes but createTime is not, so a null field
        // prints as 'null' inside quotes.
        return "BillDetailsBean{" +
                "actualAmount='" + actualAmount + '\'' +
                ", billType='" + billType + '\'' +
                ", billDirections='" + billDirections + '\'' +
                ", billNumber='" + billNumber + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
