/*
 * Wraps the user's withdrawal account in the nested CashAccountBean. That bean holds an account
 * type, an account string and a real name, each set and read as given.
 */
package com.belleren.gamegeneration.bean;

/**
 * 提现账户返回值对应实体类
 */

public class WithdrawalAccountResultBean {
    private CashAccountBean cashAccount;

    public CashAccountBean getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(CashAccountBean cashAccount) {
        this.cashAccount = cashAccount;
    }

    /**
     * 提现账户
     */
    public static class CashAccountBean {
        /**
         * Only 1 counts as Alipay. Every other value, including the unset default 0, falls to
         * WeChat.
         */
        private int accountType;//1：支付宝 其他：微信
        private String account;
        private String name;//真实姓名

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
