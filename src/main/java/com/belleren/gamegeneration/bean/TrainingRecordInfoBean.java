/*
 * Carries one training order record as a single flat object that mixes several roles. These are
 * the order's terms and game account data, its lifecycle timestamps and resolved display names. It
 * also holds statistics about the users on each side and paging, sorting and price-filter fields
 * such as pageNo, orderBy and minPrice. No constructor is declared, so each int, long and double
 * starts at 0 and each String at null until a setter runs. Unlike most of its sibling beans it has
 * no toString, so printing one gives Object's class-name-and-hash form.
 */
package com.belleren.gamegeneration.bean;

public class TrainingRecordInfoBean {

    /**
     * orderNo is text while orderId further down is an int. The two identifiers are stored
     * separately, and neither is derived from the other in this class.
     */
    private String orderNo;//订单号
    private String title;//标题
    /**
     * The three amounts are doubles, so sums such as 0.1 plus 0.2 give 0.30000000000000004 rather
     * than exactly 0.3. Rounding is left to whatever code shows or totals them.
     */
    private double dlAmount;//代练费
    private double safeAssureAmount;//安全保证金
    private double efficiencyAssureAmount;//效率保证金
    /**
     * timeLimit has no unit fixed in this class. By contrast, orderTimeLimit in
     * TakeOrderDetailsBean is documented in minutes.
     */
    private int timeLimit;//完成时限
    /**
     * orderChannel and orderType are bare int codes with no constants here, so their setters
     * accept any int.
     */
    private int orderChannel;//接单模式
    private int orderType;//订单类型
    private int trainTypeId;//训练类型保留
    /**
     * gameId, gameSysId and gameDistrictId have text counterparts in gameName, sysName and
     * districtName. Setting an id does not change its name, so each pair has to be set together to
     * stay consistent.
     */
    private int gameId;//游戏ID
    private int gameSysId;//游戏系统ID
    private int gameDistrictId;//游戏大区ID
    private String gameAccount;//游戏账号
    private String gamePassword;//游戏密码
    private String gameRole;//游戏角色
    /**
     * heroesNum and inscriptionLevel are plain ints with no bounds checked, and both read 0 when
     * never set.
     */
    private int heroesNum;//英雄数量
    private int inscriptionLevel;//铭文等级
    private String requires;//代练要求
    private String gameNote;//游戏备注
    private String mobile;//联系手机
    private String qq;//联系QQ
    private String contact;//其他联系方式
    /**
     * The codes here run up to 13, one more than the list on TakeOrderDetailsBean.orderStatus.
     * setOrderStatus does not check the range.
     */
    private int orderStatus;//订单状态（0：待上架'1：申请中
                            // 2：待接单 3：已拒绝)
                            // ( 4：已接单 5：已完成 6：待确认 7：已确认完成 8：订单异常 9：申请仲裁 10：仲裁完成)
                            // ('11：已取消 12：订单取消申请中 13：上报了异常但还在接单中',)
    private int currentLevelId;//当前等级ID
    private int currentStarId;//当前星级ID
    private int targetLevelId;//目标等级ID
    private int targetStarId;//目标星级ID
    /**
     * 0 is the default for applyCanceller and applyArbiter and is not one of their listed codes. A
     * bean where neither was set therefore reads as having no requesting party.
     */
    private int applyCanceller;//申请取消人（1：发单方取消 2：接单方取消 3：管理员）
    private int applyArbiter;//申请仲裁人（1：发单方仲裁 2：接单方仲裁）
    /**
     * remainTime is an int with no unit given, unlike the long timestamps that follow it.
     */
    private int remainTime;//剩余时间
    /**
     * The lifecycle timestamps from verifyTime through updateTime are longs that stay 0 when
     * unset. A 0 therefore means the event was never recorded, not that it happened at time zero.
     */
    private long verifyTime;//申请时间
    private long receiveTime;//接单时间
    private long completeTime;//完成时间
    private long acceptTime;//验收时间/确认时间
    private long applyArbitrationTime;//申请仲裁时间
    private long arbitrationTime;//仲裁结束时间
    private long applyCancelTime;//订单申请取消时间
    private long cancelTime;//订单取消时间
    private long cancelCancelTime;//订单取消申请取消时间
    private long exceptionTime;//订单异常上报时间
    private long cancelExceptionTime;//取消异常订单时间
    private long lockTime;//锁单时间
    /**
     * unlockTime is the return time from its comment; lockTime and unlockTime are separate fields,
     * and neither is derived from the other.
     */
    private long unlockTime;//-- 退单时间
    private long createTime;//--创建时间
    private String updateUser;//更新人
    private long updateTime;//更新时间

    private String gameName;// 游戏名称
    private String sysName;//游戏区服
    private String districtName;//游戏大区
    private String currentLevelName;//当前等级
    private String currentStarName;//当前星位
    private String targetLevelName;//目标等级
    private String targetStarName;//目标星位
    /**
     * nickName has no comment of its own. The comment on issueUserNo pairs the publisher id with a
     * nickname for display, and receiveNickName holds the taker's name separately.
     */
    private String nickName;
    private String receiveNickName;//接单者昵称
    private String issueUserNo;//发布者id 跟昵称搭配显示在用户id后面
    private String receiveUserNo;//接单者id
    /**
     * blackFlag, concernFlag and collectionFlag are ints rather than booleans, so 0 is also their
     * unset default. levelFlag holds a level rather than a yes or no value.
     */
    private int blackFlag;// 是否在黑名单
    private int levelFlag;// 大神等级
    private int concernFlag;// 是否关注
    private int collectionFlag;// 是否收藏
    /**
     * These order counts are ints that read 0 both when a user has no orders and when the field
     * was never set.
     */
    private int issueOrderTotal;//发布单数
    /**
     * customerServiceRate and settlementRate are ints, so any fractional part is lost. For
     * example, 87.5 can only be held as 87 or 88.
     */
    private int customerServiceRate;//客服响应率
    private int receiveOrderTotal;//接单单数
    private int settlementOrderTotal;//结算单数
    private int settlementRate;//接单率

    /**
     * Per its comment this is milliseconds, held in an int. The largest value, 2147483647, is
     * about 24.8 days.
     */
    private int settlementTime;//交易时间毫秒

    /**
     * orderId is an int kept apart from the text orderNo near the top. Its comment says the
     * details data also carries an id.
     */
    private int orderId;//订单id 详情也有id

    /**
     * pageNo and pageSize sit beside the record data in the same object, and both default to 0
     * when not set.
     */
    private int pageNo;
    private int pageSize;

    /**
     * The sort and filter fields, including both price bounds, are Strings. A bound has to be
     * parsed before any numeric comparison, and null means it was not set.
     */
    private String priceType;
    private String orderBy;
    private String gameType;
    private String type;
    private String maxPrice;
    private String minPrice;
    /**
     * The three deduct flags are text rather than booleans, and this class defines no accepted
     * values for them.
     */
    private String deductDlAmount;//是否扣除代练费
    private String deductSafeAmount;//是否扣除安全保证金
    private String deductEfficiencyAmount;//是否扣除效率保证金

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
     * This returns the raw double with no rounding, so callers format it themselves.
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

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    /**
     * This returns 0 when no time was ever set, which should be told apart from a real timestamp.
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

    public int getCustomerServiceRate() {
        return customerServiceRate;
    }

    public void setCustomerServiceRate(int customerServiceRate) {
        this.customerServiceRate = customerServiceRate;
    }

    public int getSettlementTime() {
        return settlementTime;
    }

    /**
     * The value is stored as given, with no check that it is non-negative or within the int range
     * of about 24.8 days in milliseconds.
     */
    public void setSettlementTime(int settlementTime) {
        this.settlementTime = settlementTime;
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

    public int getSettlementRate() {
        return settlementRate;
    }

    public void setSettlementRate(int settlementRate) {
        this.settlementRate = settlementRate;
    }

    /**
     * This returns the bound as stored text, which may be null or non-numeric, because nothing
     * here parses or checks it.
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
     * This returns 0 when never set, so any paging built on it has to choose its own starting
     * page.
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
     * This returns a level value rather than a yes or no flag, despite the Flag suffix it shares
     * with blackFlag and concernFlag.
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
}
