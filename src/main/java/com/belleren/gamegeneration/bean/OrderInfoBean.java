/*
 * Holds one order's full record as a plain data bean: identifiers, game and rank choices, money
 * and guarantee amounts, contact and account details, per-event timestamps and several integer
 * flags. Every field has a plain getter and setter, with no validation. The class implements
 * MultiItemEntity, so a multi-type list adapter can call getItemType(); that method returns
 * levelFlag, which picks the row type for the order. Serializable lets a whole order, including
 * the nested levelList, be written to a stream or bundle. No field is computed from or checked
 * against another, so keeping status, times and ids consistent is up to whoever fills the bean.
 */
package com.belleren.gamegeneration.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding, removing
 * or retyping any field makes copies serialized before the change fail to deserialize.
 */
public class OrderInfoBean implements MultiItemEntity, Serializable {
    /**
     * Item-type values 1 and 2. getItemType() reports levelFlag, so an order matches one of these
     * constants only after levelFlag has been set to that number.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_RECOMMEND = 2;
    private long orderId;
    private String orderNo;
    private String title;
    private String issueUserNo;
    /**
     * The three money fields are strings, so this bean does no parsing, rounding or arithmetic.
     * Callers that sum or compare them must convert first and handle null or malformed text.
     */
    private String dlAmount;//代练金额
    private String efficiencyAssureAmount;//效率保障金
    private String safeAssureAmount;//安全保障金
    /**
     * A bare int with no unit attached here. A value of 0 could mean unset or a real zero, and the
     * bean cannot tell the two apart.
     */
    private int timeLimit;//代练时效
    /**
     * Integer codes kept as they are; their meanings are not defined in this class, and an unset
     * code reads 0.
     */
    private int orderType;
    private int orderChannel;
    private int trainTypeId;
    /**
     * The numeric game, system and district ids sit beside gameName, sysName and districtName, but
     * nothing here keeps an id and its name in step. Setting one leaves the other unchanged.
     */
    private int gameId;
    private int gameSysId;
    private int gameDistrictId;
    private String requires;//代练要求
    private String gameNote;//游戏备注
    private String mobile;//联系方式
    private String qq;//QQ
    /**
     * Status is a free integer. The setter accepts any value, and no transition rule ties it to
     * the event timestamps below.
     */
    private int orderStatus;
    /**
     * Drives getItemType(). It starts at 0, so an order built without setting it reports item type
     * 0 rather than TYPE_DEFAULT or TYPE_RECOMMEND.
     */
    private int levelFlag = 0;
    private String shareUrl;
    private String nickName;
    /**
     * Start and target level ids and star ids are independent ints. The bean does not check that
     * the target lies above the current level.
     */
    private int currentLevelId;
    private int targetLevelId;
    private int currentStarId; //起始星级
    private int targetStarId;//目标星级
    private String gameAccount;//游戏账号
    private String gamePassword;//游戏密码
    private String gameRole;//游戏角色
    private int heroesNum;//英雄皮肤个数
    private int inscriptionLevel;//铭文等级
    private String contact;//紧急联系人
    private String districtName;
    private String sysName;
    private String gameName;
    /**
     * Held by reference. For Java serialization to succeed, the list implementation and each
     * GameRankInfoBean element must also be serializable; otherwise writing the order throws
     * NotSerializableException.
     */
    private List<GameRankInfoBean> levelList;
    /**
     * Event timestamps are primitive longs. An event that never happened or was never supplied
     * stays 0, so code formatting these must treat 0 as absent.
     */
    private long createTime;
    private long verifyTime;
    private long acceptTime;
    private long receiveTime;
    private long completeTime;
    private long applyArbitrationTime;
    private long applyCancelTime;
    private long exceptionTime;
    private long cancelExceptionTime;
    private long cancelTime;
    private long arbitrationTime;
    private long lockTime;
    private long unlockTime;
    /**
     * The people who applied to cancel or to arbitrate are kept as int codes, unlike the issuer
     * and receiver, who are user-number strings.
     */
    private int applyCanceller;//申请取消的人
    private int applyArbiter;
    private String cancelArbitrateResult;   // 仲裁结果
    private String groupId;
    private String keyWords;
    /**
     * blackFlag, concernFlag and collectionFlag are ints rather than booleans. Any value passes
     * through unchanged, and each defaults to 0.
     */
    private int blackFlag;
    private String receiveUserNo;
    private int concernFlag;
    private int collectionFlag;
    /**
     * A single String despite the plural name; this class never splits it.
     */
    private String userNos;
    /**
     * Stored, not computed from timeLimit or the timestamps; it changes only through
     * setRemainTime.
     */
    private long remainTime;

    public String getReceiveUserNo() {
        return receiveUserNo;
    }

    public void setReceiveUserNo(String receiveUserNo) {
        this.receiveUserNo = receiveUserNo;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public int getBlackFlag() {
        return blackFlag;
    }

    public void setBlackFlag(int blackFlag) {
        this.blackFlag = blackFlag;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public int getLevelFlag() {
        return levelFlag;
    }

    /**
     * Changing this after the order is in an adapter's data changes what getItemType() returns.
     * The adapter must be notified before the row switches layout.
     */
    public void setLevelFlag(int levelFlag) {
        this.levelFlag = levelFlag;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<GameRankInfoBean> getLevelList() {
        return levelList;
    }

    /**
     * Stores the caller's own list reference, so later changes to that list show through
     * getLevelList().
     */
    public void setLevelList(List<GameRankInfoBean> levelList) {
        this.levelList = levelList;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getIssueUserNo() {
        return issueUserNo;
    }

    public void setIssueUserNo(String issueUserNo) {
        this.issueUserNo = issueUserNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDlAmount() {
        return dlAmount;
    }

    public void setDlAmount(String dlAmount) {
        this.dlAmount = dlAmount;
    }

    public String getSafeAssureAmount() {
        return safeAssureAmount;
    }

    public void setSafeAssureAmount(String safeAssureAmount) {
        this.safeAssureAmount = safeAssureAmount;
    }

    public String getEfficiencyAssureAmount() {
        return efficiencyAssureAmount;
    }

    public void setEfficiencyAssureAmount(String efficiencyAssureAmount) {
        this.efficiencyAssureAmount = efficiencyAssureAmount;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(int orderChannel) {
        this.orderChannel = orderChannel;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getTrainTypeId() {
        return trainTypeId;
    }

    public void setTrainTypeId(int trainTypeId) {
        this.trainTypeId = trainTypeId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGameSysId() {
        return gameSysId;
    }

    public void setGameSysId(int gameSysId) {
        this.gameSysId = gameSysId;
    }

    public int getGameDistrictId() {
        return gameDistrictId;
    }

    public void setGameDistrictId(int gameDistrictId) {
        this.gameDistrictId = gameDistrictId;
    }

    public String getRequires() {
        return requires;
    }

    public void setRequires(String requires) {
        this.requires = requires;
    }

    public String getGameNote() {
        return gameNote;
    }

    public void setGameNote(String gameNote) {
        this.gameNote = gameNote;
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

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getCurrentLevelId() {
        return currentLevelId;
    }

    public void setCurrentLevelId(int currentLevelId) {
        this.currentLevelId = currentLevelId;
    }

    public int getTargetLevelId() {
        return targetLevelId;
    }

    public void setTargetLevelId(int targetLevelId) {
        this.targetLevelId = targetLevelId;
    }

    public String getGameAccount() {
        return gameAccount;
    }

    public void setGameAccount(String gameAccount) {
        this.gameAccount = gameAccount;
    }

    public String getGamePassword() {
        return gamePassword;
    }

    public void setGamePassword(String gamePassword) {
        this.gamePassword = gamePassword;
    }

    public String getGameRole() {
        return gameRole;
    }

    public void setGameRole(String gameRole) {
        this.gameRole = gameRole;
    }

    public int getHeroesNum() {
        return heroesNum;
    }

    public void setHeroesNum(int heroesNum) {
        this.heroesNum = heroesNum;
    }

    public int getInscriptionLevel() {
        return inscriptionLevel;
    }

    public void setInscriptionLevel(int inscriptionLevel) {
        this.inscriptionLevel = inscriptionLevel;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getCurrentStarId() {
        return currentStarId;
    }

    public void setCurrentStarId(int currentStarId) {
        this.currentStarId = currentStarId;
    }

    public int getTargetStarId() {
        return targetStarId;
    }

    public void setTargetStarId(int targetStarId) {
        this.targetStarId = targetStarId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public long getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public long getApplyArbitrationTime() {
        return applyArbitrationTime;
    }

    public void setApplyArbitrationTime(long applyArbitrationTime) {
        this.applyArbitrationTime = applyArbitrationTime;
    }

    public long getArbitrationTime() {
        return arbitrationTime;
    }

    public void setArbitrationTime(long arbitrationTime) {
        this.arbitrationTime = arbitrationTime;
    }

    public long getApplyCancelTime() {
        return applyCancelTime;
    }

    public void setApplyCancelTime(long applyCancelTime) {
        this.applyCancelTime = applyCancelTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public long getExceptionTime() {
        return exceptionTime;
    }

    public void setExceptionTime(long exceptionTime) {
        this.exceptionTime = exceptionTime;
    }

    public long getCancelExceptionTime() {
        return cancelExceptionTime;
    }

    public void setCancelExceptionTime(long cancelExceptionTime) {
        this.cancelExceptionTime = cancelExceptionTime;
    }

    public long getLockTime() {
        return lockTime;
    }

    public void setLockTime(long lockTime) {
        this.lockTime = lockTime;
    }

    public long getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }

    public int getConcernFlag() {
        return concernFlag;
    }

    public void setConcernFlag(int concernFlag) {
        this.concernFlag = concernFlag;
    }

    public int getCollectionFlag() {
        return collectionFlag;
    }

    public void setCollectionFlag(int collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public String getUserNos() {
        return userNos;
    }

    public void setUserNos(String userNos) {
        this.userNos = userNos;
    }

    public int getApplyCanceller() {
        return applyCanceller;
    }

    public void setApplyCanceller(int applyCanceller) {
        this.applyCanceller = applyCanceller;
    }

    public int getApplyArbiter() {
        return applyArbiter;
    }

    public void setApplyArbiter(int applyArbiter) {
        this.applyArbiter = applyArbiter;
    }

    public String getCancelArbitrateResult() {
        return cancelArbitrateResult;
    }

    public void setCancelArbitrateResult(String cancelArbitrateResult) {
        this.cancelArbitrateResult = cancelArbitrateResult;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns levelFlag directly. For example, an order with levelFlag 2 yields 2, which equals
     * TYPE_RECOMMEND, while the default 0 matches neither constant.
     */
    @Override
    public int getItemType() {
        return levelFlag;
    }
}
