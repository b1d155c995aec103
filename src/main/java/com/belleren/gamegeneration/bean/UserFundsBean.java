/*
 * Holds one user's account balances as text. The total, frozen, available and
 * optimizationFrozenMoney amounts are Strings, so any arithmetic or comparison first needs
 * parsing, and a null means the value was never set. Only updateTime is numeric, a long that stays
 * 0 when unset. No constructor is declared, and toString prints each string in quotes.
 */
package com.belleren.gamegeneration.bean;

public class UserFundsBean {
    private String frontUserMoneyId;//front_user_money_id
    private String userNo; //用户编号(关联用户表)
    /**
     * Nothing here ties totalMoney to frozenMoney and availableMoney. For example, "100.00",
     * "30.00" and "50.00" are accepted together, so any check that the parts add up must happen
     * outside this class.
     */
    private String totalMoney; //总账户金额
    private String frozenMoney;//冻结金额
    private String availableMoney; //可用金额
    private String optimizationFrozenMoney;//?优化后冻结金额
    private long updateTime;//更新时间

    public String getFrontUserMoneyId() {
        return frontUserMoneyId;
    }

    public void setFrontUserMoneyId(String frontUserMoneyId) {
        this.frontUserMoneyId = frontUserMoneyId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(String frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public String getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(String availableMoney) {
        this.availableMoney = availableMoney;
    }

    public String getOptimizationFrozenMoney() {
        return optimizationFrozenMoney;
    }

    public void setOptimizationFrozenMoney(String optimizationFrozenMoney) {
        this.optimizationFrozenMoney = optimizationFrozenMoney;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * This prints each String field in single quotes, so a null shows as 'null' and cannot be told
     * apart from the text "null".
     */
    @Override
    public String toString() {
        return "UserFundsBean{" +
                "frontUserMoneyId='" + frontUserMoneyId + '\'' +
                ", userNo='" + userNo + '\'' +
                ", totalMoney='" + totalMoney + '\'' +
                ", frozenMoney='" + frozenMoney + '\'' +
                ", availableMoney='" + availableMoney + '\'' +
                ", optimizationFrozenMoney='" + optimizationFrozenMoney + '\'' +
                ", updateTime=" + updateTime +
                '}';
    }
}
