/*
 * Holds the user record as the server returns it: identity and contact fields, password and
 * security-question data, status flags, counters and four money amounts. Every member is a plain
 * getter or setter with no validation or conversion, so whatever is set is returned unchanged. Int
 * fields that are never set read as 0, and String fields as null. For authenticationFlag, 0 means
 * not verified, so an unset flag reads as unverified.
 */
package com.belleren.gamegeneration.bean;

/**
 * 服务器返回的用户信息类
 */

public class UserInfoBean {
    private String userNo;//用户编号
    private String nickName;
    private String headImage;
    private String mobile;
    private String qq;
    private String personalSign;//个性签名
    private String alias;//极光推送别名
    private String extendUrl;//推广链接
    /**
     * Kept as a plain String; this class does no transformation on either password.
     */
    private String loginPassword;
    private String payPassword;
    /**
     * Reads 0 until set, because int fields default to 0.
     */
    private int pswProtectionQuestionId;//密保问题
    private String pswProtectionAnswer;//密保答案
    /**
     * Per the note, only 2 means protection is set; the code itself does not restrict the value.
     */
    private int passwordProtectFlag;//2：已设置密保
    /**
     * The codes differ from auditFlag in VerifiedResultInfoBean, where 1 is pending and 3 is
     * refusal. Map between the two by meaning, not by number.
     */
    private int authenticationFlag;//实名认证 0：未认证 1：审核中 2：已认证 3：认证失败
    /**
     * Only the codes 1 and 2 are named; the default 0 is neither.
     */
    private int loginAuthenticationStatus;//登录验证 1：验证手机 2：验证密保
    private int dlLevel;//代练等级
    private String playGameName;
    /**
     * Order count, join days and follower count are ints that default to 0, so a missing value
     * cannot be told apart from a real zero.
     */
    private int number;//订单数
    private int joinDays;//加入天数
    private int concernNumber;//被关注数
    /**
     * The amounts are strings, so nothing here adds or compares them. Callers must parse them, and
     * null means the value was never set.
     */
    private String availableMoney, frozenMoney, totalMoney, optimizationFrozenMoney;//资金

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPersonalSign() {
        return personalSign;
    }

    public void setPersonalSign(String personalSign) {
        this.personalSign = personalSign;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getExtendUrl() {
        return extendUrl;
    }

    public void setExtendUrl(String extendUrl) {
        this.extendUrl = extendUrl;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public int getPswProtectionQuestionId() {
        return pswProtectionQuestionId;
    }

    public void setPswProtectionQuestionId(int pswProtectionQuestionId) {
        this.pswProtectionQuestionId = pswProtectionQuestionId;
    }

    public String getPswProtectionAnswer() {
        return pswProtectionAnswer;
    }

    public void setPswProtectionAnswer(String pswProtectionAnswer) {
        this.pswProtectionAnswer = pswProtectionAnswer;
    }

    public int getPasswordProtectFlag() {
        return passwordProtectFlag;
    }

    public void setPasswordProtectFlag(int passwordProtectFlag) {
        this.passwordProtectFlag = passwordProtectFlag;
    }

    public int getAuthenticationFlag() {
        return authenticationFlag;
    }

    public void setAuthenticationFlag(int authenticationFlag) {
        this.authenticationFlag = authenticationFlag;
    }

    public int getLoginAuthenticationStatus() {
        return loginAuthenticationStatus;
    }

    public void setLoginAuthenticationStatus(int loginAuthenticationStatus) {
        this.loginAuthenticationStatus = loginAuthenticationStatus;
    }

    public int getDlLevel() {
        return dlLevel;
    }

    public void setDlLevel(int dlLevel) {
        this.dlLevel = dlLevel;
    }

    public String getPlayGameName() {
        return playGameName;
    }

    public void setPlayGameName(String playGameName) {
        this.playGameName = playGameName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getJoinDays() {
        return joinDays;
    }

    public void setJoinDays(int joinDays) {
        this.joinDays = joinDays;
    }

    public int getConcernNumber() {
        return concernNumber;
    }

    public void setConcernNumber(int concernNumber) {
        this.concernNumber = concernNumber;
    }

    public String getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(String availableMoney) {
        this.availableMoney = availableMoney;
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(String frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getOptimizationFrozenMoney() {
        return optimizationFrozenMoney;
    }

    public void setOptimizationFrozenMoney(String optimizationFrozenMoney) {
        this.optimizationFrozenMoney = optimizationFrozenMoney;
    }
}
