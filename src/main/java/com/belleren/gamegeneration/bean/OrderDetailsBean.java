/*
 * Holds the data of one order as a flat, mutable JavaBean. Each private field is read and written
 * only through its own getter and setter. There is no constructor logic, no validation and no
 * derived value, and no field refers to another, so setting one field never changes another and
 * callers may set them in any order. Fields that are never set keep the Java defaults: 0 for the
 * int, long and double fields and null for the String fields. Because the class implements
 * Serializable and none of its fields is transient, every field takes part in Java serialization
 * of an instance.
 */
package com.belleren.gamegeneration.bean;

import java.io.Serializable;

/**
 * Describe: 订单详情信息
 */
public class OrderDetailsBean implements Serializable{

    /**
     * No serialVersionUID is declared, so Java computes the stream version from the class shape.
     * Adding, removing or retyping any field changes that version, and instances serialized before
     * the change will then fail to deserialize with an InvalidClassException.
     */
    private String groupId;			//查询列表用的分组ID
    private String keyWords;		//查询列表用的关键字
    /**
     * blackFlag is an int rather than a boolean, so any integer is accepted. The class gives no
     * meaning to particular values, and the flag reads 0 until it is set.
     */
    private int blackFlag;       //是否黑名单

    /**
     * orderId defaults to 0, so from this class alone a bean whose id was never set cannot be told
     * apart from one whose id was set to 0.
     */
    private int orderId;					//订单ID
    /**
     * The user numbers and the order number are kept as text rather than numbers, so leading zeros
     * and non-digit characters survive unchanged, and null means the value was never set.
     */
    private String issueUserNo;				//任务发布人员编号
    private String receiveUserNo;			//接单师傅编号
    private String orderNo;					//订单编号
    private String title;					//订单名称
    /**
     * The three amounts are stored exactly as set. The bean does no rounding, summing or sign
     * check, so a negative amount is kept as given.
     */
    private double dlAmount;				//代练费
    private double safeAssureAmount;		//保底价格
    private double efficiencyAssureAmount;	//效率保证金
    /**
     * timeLimit, orderChannel and orderType are plain ints with no range check. Negative values
     * and unknown codes are stored without complaint.
     */
    private int timeLimit;					//代练期限
    private int orderChannel;				//下单渠道
    private int orderType;					//单子类型

    /**
     * The numeric ids here are separate from the display names further down (gameName, sysName,
     * districtName). Setting an id neither fills nor clears its name, so the two disagree unless
     * the caller sets both.
     */
    private int trainTypeId;				//练号类型
    private int gameId;						//游戏ID
    private int gameSysId;					//游戏系统ID
    private int gameDistrictId;				//游戏大区ID
    private String gameAccount;				//游戏账号
    private String gamePassword;			//游戏密码
    private String gameRole;				//游戏角色
    private int heroesNum;					//英雄数量
    private int inscriptionLevel;			//铭文等级

    private String requires;				//代练师要求
    private String gameNote;				//游戏备注
    private String mobile;					//手机号码
    private String qq;						//QQ号码
    private String contact;					//联系方式

    /**
     * orderStatus is a bare int, and the bean enforces no status transitions. For example, any of
     * the time fields below can be set whatever the current status is.
     */
    private int orderStatus;				//订单状态

    /**
     * Current and target level and star are four independent ints. Nothing here checks that the
     * target is above the current value, so currentLevelId 5 with targetLevelId 3 is stored as
     * given.
     */
    private int currentLevelId;				//当前等级ID
    private int currentStarId;				//当前段位ID
    private int targetLevelId;				//目标等级ID
    private int targetStarId;				//目标段位ID

    /**
     * applyCanceller and applyArbiter are ints that read 0 until set, so a caller cannot tell "no
     * one applied" from an explicit 0 without another field.
     */
    private int applyCanceller;				//申请取消人
    private int applyArbiter;				//申请仲裁人
    private String cancelArbitrateResult;	//取消仲裁结果
    /**
     * Each timestamp is a long that reads 0 when never set. The bean does not check the order
     * between them, so completeTime may be stored earlier than receiveTime.
     */
    private long verifyTime;				//审核时间
    private long receiveTime;				//接单时间
    private long completeTime;				//验收完成时间
    private long acceptTime;				//自动通过的时间
    private long applyArbitrationTime;		//申请仲裁时间
    private long arbitrationTime;			//仲裁完成时间
    private long applyCancelTime;			//申请取消订单时间
    private long cancelTime;				//自动取消的时间
    private long cancelCancelTime;			//取消仲裁时间
    private long exceptionTime;				//申请异常时间
    private long cancelExceptionTime;		//取消异常时间
    private long lockTime;					//锁定账号时间
    private long unlockTime;				//账号解锁时间

    /**
     * createTime and updateTime are longs like the times above. updateUser is a String and reads
     * null until set.
     */
    private long createTime;				//下单时间
    private String updateUser;				//修改用户
    private long updateTime;				//修改时间

    private String gameName;				//游戏名称
    private String sysName;					//游戏系统名称
    private String districtName;			//游戏大区名称
    private String currentLevelName;		//当前等级名称
    private String currentStarName;			//当前段位名称
    private String targetLevelName;			//目标等级名称
    private String targetStarName;			//目标段位名称
    private String nickName;                //发布者昵称
    private int issueOrderTotal;            //发布订单总数
    /**
     * settlementTime is an int, unlike the long timestamps, so it holds at most 2147483647.
     * Copying a long time into it needs a narrowing cast, and larger values wrap around.
     */
    private int settlementTime;             //结算时间
    /**
     * minPrice and maxPrice are Strings while dlAmount is a double. No parsing or comparison
     * happens here, so a non-numeric value, or a minimum above the maximum, is stored unchanged.
     */
    private String minPrice;                //订单查询起始价格
    private String maxPrice;                //订单查询截至价格
    private String priceType;               //价格类型
    private String orderBy;                 //接单大厅排序类型
    private String gameType;                //游戏类型
    /**
     * The three deduction amounts are also Strings, unlike the double amounts they correspond to,
     * so any conversion between text and number happens outside this class.
     */
    private String deductDlAmount;          //代练费返还
    private String deductSafeAmount;        //保证金返还
    private String deductEfficiencyAmount;  //效率保证金返还
    private String type;                    //派单类型
    /**
     * pageNo and pageSize read 0 when never set. The bean applies no default page size and rejects
     * neither 0 nor negative values.
     */
    private int pageNo;                     //页号
    private int pageSize;                   //页大小
    /**
     * levelFlag, concernFlag and collectionFlag are ints rather than booleans and read 0 until
     * set.
     */
    private int levelFlag;                  //是否等级单
    private int concernFlag;                //关注标识
    private int collectionFlag;             //收藏标识
    private String receiveNickName;         //接单人昵称
    private int receiveOrderTotal;          //接单人接单总数
    private int settlementOrderTotal;       //接单人结算总数
    /**
     * Both rates are stored as given and not computed from receiveOrderTotal or
     * settlementOrderTotal. They can drift from those totals unless the caller keeps them in step.
     */
    private double customerServiceRate;     //客服完单率
    private double settlementRate;          //接单人完单率
    /**
     * remainTime is an int that the bean never decrements. Its value stays whatever was last set,
     * however much time passes.
     */
    private int remainTime;                 //倒计时时间
    /**
     * userNos is a single String. The bean does no splitting or joining, so any separator between
     * numbers is whatever the caller used.
     */
    private String userNos;                 //编号集合
    private String shareUrl;                //分享链接

    /**
     * Getters return the field itself. String is immutable and the other fields are primitives, so
     * no returned value can change the bean's state.
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * Setters assign without checks. For String fields null is accepted and replaces any earlier
     * value.
     */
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

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getIssueUserNo() {
        return issueUserNo;
    }

    public void setIssueUserNo(String issueUserNo) {
        this.issueUserNo = issueUserNo;
    }

    public String getReceiveUserNo() {
        return receiveUserNo;
    }

    public void setReceiveUserNo(String receiveUserNo) {
        this.receiveUserNo = receiveUserNo;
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

    /**
     * Returns the double last passed to setDlAmount, or 0.0 if it was never set.
     */
    public double getDlAmount() {
        return dlAmount;
    }

    public void setDlAmount(double dlAmount) {
        this.dlAmount = dlAmount;
    }

    public double getSafeAssureAmount() {
        return safeAssureAmount;
    }

    public void setSafeAssureAmount(double safeAssureAmount) {
        this.safeAssureAmount = safeAssureAmount;
    }

    public double getEfficiencyAssureAmount() {
        return efficiencyAssureAmount;
    }

    public void setEfficiencyAssureAmount(double efficiencyAssureAmount) {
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

    public String getGameAccount() {
        return gameAccount;
    }

    public void setGameAccount(String gameAccount) {
        this.gameAccount = gameAccount;
    }

    /**
     * Returns the stored text as set, or null if it was never set.
     */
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

    /**
     * The method pair getQq and setQq gives the JavaBeans property name "qq", which is the name
     * that property-based binding tools use for this field.
     */
    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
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

    public int getCurrentStarId() {
        return currentStarId;
    }

    public void setCurrentStarId(int currentStarId) {
        this.currentStarId = currentStarId;
    }

    public int getTargetLevelId() {
        return targetLevelId;
    }

    public void setTargetLevelId(int targetLevelId) {
        this.targetLevelId = targetLevelId;
    }

    public int getTargetStarId() {
        return targetStarId;
    }

    public void setTargetStarId(int targetStarId) {
        this.targetStarId = targetStarId;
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

    /**
     * Returns 0 when setVerifyTime was never called. The same holds for every long time getter
     * below, so 0 should be read as "not set" rather than as a real moment.
     */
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

    public long getCancelCancelTime() {
        return cancelCancelTime;
    }

    public void setCancelCancelTime(long cancelCancelTime) {
        this.cancelCancelTime = cancelCancelTime;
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

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Overwrites any earlier createTime. Nothing stops the value from changing after it is first
     * set.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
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

    public String getCurrentLevelName() {
        return currentLevelName;
    }

    public void setCurrentLevelName(String currentLevelName) {
        this.currentLevelName = currentLevelName;
    }

    public String getCurrentStarName() {
        return currentStarName;
    }

    public void setCurrentStarName(String currentStarName) {
        this.currentStarName = currentStarName;
    }

    public String getTargetLevelName() {
        return targetLevelName;
    }

    public void setTargetLevelName(String targetLevelName) {
        this.targetLevelName = targetLevelName;
    }

    public String getTargetStarName() {
        return targetStarName;
    }

    public void setTargetStarName(String targetStarName) {
        this.targetStarName = targetStarName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIssueOrderTotal() {
        return issueOrderTotal;
    }

    public void setIssueOrderTotal(int issueOrderTotal) {
        this.issueOrderTotal = issueOrderTotal;
    }

    /**
     * Returns an int, so callers combining it with the long times get widened arithmetic, for
     * example settlementTime plus receiveTime evaluates as a long.
     */
    public int getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(int settlementTime) {
        this.settlementTime = settlementTime;
    }

    /**
     * Returns the raw text. Callers must parse it themselves and handle null or non-numeric input.
     */
    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    /**
     * Returns the deduction as text, or null if never set, rather than a number.
     */
    public String getDeductDlAmount() {
        return deductDlAmount;
    }

    public void setDeductDlAmount(String deductDlAmount) {
        this.deductDlAmount = deductDlAmount;
    }

    public String getDeductSafeAmount() {
        return deductSafeAmount;
    }

    public void setDeductSafeAmount(String deductSafeAmount) {
        this.deductSafeAmount = deductSafeAmount;
    }

    public String getDeductEfficiencyAmount() {
        return deductEfficiencyAmount;
    }

    public void setDeductEfficiencyAmount(String deductEfficiencyAmount) {
        this.deductEfficiencyAmount = deductEfficiencyAmount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 when no page was set. Callers that turn this into an offset, such as (pageNo - 1)
     * * pageSize, get a negative offset for 0.
     */
    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the int flag as set, or 0 by default, with no mapping to true or false.
     */
    public int getLevelFlag() {
        return levelFlag;
    }

    public void setLevelFlag(int levelFlag) {
        this.levelFlag = levelFlag;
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

    public String getReceiveNickName() {
        return receiveNickName;
    }

    public void setReceiveNickName(String receiveNickName) {
        this.receiveNickName = receiveNickName;
    }

    public int getReceiveOrderTotal() {
        return receiveOrderTotal;
    }

    public void setReceiveOrderTotal(int receiveOrderTotal) {
        this.receiveOrderTotal = receiveOrderTotal;
    }

    public int getSettlementOrderTotal() {
        return settlementOrderTotal;
    }

    public void setSettlementOrderTotal(int settlementOrderTotal) {
        this.settlementOrderTotal = settlementOrderTotal;
    }

    /**
     * Returns the stored rate unchanged. The bean does not clamp it, so a value above 1 or below 0
     * passes through.
     */
    public double getCustomerServiceRate() {
        return customerServiceRate;
    }

    public void setCustomerServiceRate(double customerServiceRate) {
        this.customerServiceRate = customerServiceRate;
    }

    public double getSettlementRate() {
        return settlementRate;
    }

    public void setSettlementRate(double settlementRate) {
        this.settlementRate = settlementRate;
    }

    /**
     * Returns the value last set. It is not recomputed from any timestamp in this bean.
     */
    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public String getUserNos() {
        return userNos;
    }

    /**
     * Stores the whole string as one value. Later calls replace it rather than append to it.
     */
    public void setUserNos(String userNos) {
        this.userNos = userNos;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Stores the link text without validation, so an empty or malformed string is kept as given.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
