/*
 * Carries one order as a flat record that mixes three roles: columns of the order itself with its
 * level and star targets, names joined in from related records, and query inputs such as price
 * range, sort choices, paging and flags. Nothing in the code ties these groups together, so one
 * instance can serve both as a filter sent out and as a row read back, and any field left unfilled
 * stays null or 0. Amounts, times, paging values and the type code are held as Strings, while ids,
 * status and flags are ints. Every accessor just reads or writes its field, with no validation or
 * conversion.
 */
package com.belleren.gamegeneration.bean;

public class CollectOrderInfoBean {
	/**
	 * 主表条件
	 */
	private int orderId; //订单ID
	private String issueUserNo;  //发单人ID
	private String receiveUserNo;  //接单人ID
	private String orderNo; //接单人订单号
	private String title; //订单标题
	private int timeLimit; //时限
	private int orderChannel; //订单渠道
	private int orderType; //订单类型
	private int trainTypeId; //带打类型ID
	private int gameId; //游戏ID
	private int gameSysId; //游戏系统ID
	private int gameDistrictId; //游戏大区ID
	private String gameAccount; //游戏账号
	private String gamePassword; //账号密码
	private String gameRole; //游戏角色
	private String heroesNum; //英雄数量
	private String inscriptionLevel; //铭文等级
	private String requires; //订单要求
	private String gameNote; //游戏备注
	private String mobile; //手机号
	private String qq; //qq 号
	private String contact; //联系方式
	/**
	 * Status as an int; the String field type further down is also described as order status, and
	 * no code keeps the two in step.
	 */
	private int orderStatus; //订单状态
	
	/**
	 * 等级表
	 */
	private int currentLevelId; //当前带打大师分类ID 带打大师等级表主键
	private int currentStarId; //当前带打大师分类ID 带打大师星宿表主键
	private int targetLevelId; //目标带打大师分类ID 带打大师等级表主键
	private int targetStarId;  //目标带打大师分类ID 带打大师星宿表主键
	/**
	 * Every time field is a String, so its format is whatever the producer supplied; ordering or
	 * arithmetic on these values needs parsing first.
	 */
	private String verifyTime; //审核时间
	private String receiveTime; //接单时间
	private String completeTime; //完成时间,订单完成时间
	private String acceptTime; //接单完结时间,接单接受时间
	private String applyArbitrationTime; //申请仲裁时间
	private String arbitrationTime; //仲裁完成时间
	private String applyCancelTime; //申请撤单时间
	private String cancelTime; //撤单完成时间
	private String exceptionTime; //异常撤单完成时间
	private String cancelExceptionTime; //异常申请撤单时间
	private String lockTime; //冻结时间
	private String unlockTime; //解锁时间
	/**
	 * Amounts are Strings, so summing or deducting them means converting each one to a number, and
	 * a null value must be handled before that.
	 */
	private String dlAmount; //订单带打金额
	private String safeAssureAmount; //订单代打安全保障金
	private String efficiencyAssureAmount; //带打效率保障保证金
	/**
	 * Unlike the long createTime in BillDetailsBean and FeedbackInfoBean, this one is text, so
	 * values cannot move between those classes without conversion.
	 */
	private String createTime;
	private String updateTime;
	private String updateUser; //操作人
	
	/**
	 * 联表字段
	 */
	private String gameName;  //游戏名称
	/**
	 * Joined names are filled separately from the matching ids, so a record carrying only ids has
	 * these names left null.
	 */
	private String sysName; //游戏区服
	private String districtName; //所在大区名
	private String currentLevelName; //游戏当前等级
	private String currentStarName; //游戏当前星级
	private String targetLevelName; //游戏目标等级
	private String targetStarName; //游戏目标星级
	private String nickName; //用户昵称
	/**
	 * Both counts are ints that default to 0 when the source supplies nothing.
	 */
	private int issueOrderTotal; //订单次数
	private int customerServiceRate; //客单次数
	private int settlementTime; //结算时间(结算时间当前时间小时数)
	

	/**
	 * 其他字段
	 */
	private String minPrice; //最小价格
	/**
	 * Both price bounds are Strings and are never checked against each other, so a min above the
	 * max is stored as given.
	 */
	private String maxPrice; //最大价格
	/**
	 * Sort choices are kept as text; any value other than the two listed codes is stored
	 * unchanged.
	 */
	private String priceType; //价格排序(1:由低到高 2:由高到低)
	private String orderBy; //状态排序(1:接单顺序 2:等待接单状态下)
	private int levelFlag; //段位标识
	/**
	 * levelList is a single String, not a List, so several levels must be packed into it in a
	 * format the consumer agrees on.
	 */
	private String levelList; //段位列表
	private String gameType; // 游戏类型(1:王者荣耀  2.陆服英雄联盟 )
	/**
	 * Paging values stay as text with no defaults, so null means the caller never set them.
	 */
	private String pageNo; // 当前页
	private String pageSize; // 每页几条
	/**
	 * An unset flag stays 0, which under the listed codes reads as not followed, not collected and
	 * not reviewed.
	 */
	private int concernFlag; //关注标识(0:非关注订单 1:关注订单)
	private int collectionFlag;//收藏标识(0:非收藏订单 1:收藏订单)
	private int blackFlag; //黑名单标识(0:客服未审核 1:客服已审核)

	/**
	 * extracted field
	 */
	private String deductDlAmount; //代打金额扣款
	/**
	 * The deduction amounts mirror the three amount fields above and are also Strings, with no
	 * check that a deduction stays within its amount.
	 */
	private String deductSafeAmount; //安全保障金扣款
	private String deductEfficiencyAmount; //效率保障金扣款
	/**
	 * The listed codes run from 20 to 80 in steps of 10 and are stored as text, separately from
	 * the int orderStatus.
	 */
	private String type; //订单状态  20:等待接单  30:用户锁定 40:游戏锁定  50:等待确认 60:异常处理中  70:申请撤单 80：订单完成

	/**
	 * Setters and getters come in varying order across the class, but every pair only stores or
	 * returns its field.
	 */
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setIssueUserNo(String issueUserNo){
		this.issueUserNo = issueUserNo;
	}

	public String getIssueUserNo(){
		return this.issueUserNo;
	}

	public void setReceiveUserNo(String receiveUserNo){
		this.receiveUserNo = receiveUserNo;
	}

	public String getReceiveUserNo(){
		return this.receiveUserNo;
	}

	public void setOrderNo(String orderNo){
		this.orderNo = orderNo;
	}

	public String getOrderNo(){
		return this.orderNo;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return this.title;
	}

	public void setTimeLimit(int timeLimit){
		this.timeLimit = timeLimit;
	}

	public int getTimeLimit(){
		return this.timeLimit;
	}

	public void setOrderChannel(int orderChannel){
		this.orderChannel = orderChannel;
	}

	public int getOrderChannel(){
		return this.orderChannel;
	}

	public void setOrderType(int orderType){
		this.orderType = orderType;
	}

	public int getOrderType(){
		return this.orderType;
	}

	public void setTrainTypeId(int trainTypeId){
		this.trainTypeId = trainTypeId;
	}

	public int getTrainTypeId(){
		return this.trainTypeId;
	}

	public void setGameId(int gameId){
		this.gameId = gameId;
	}

	public int getGameId(){
		return this.gameId;
	}

	public void setGameSysId(int gameSysId){
		this.gameSysId = gameSysId;
	}

	public int getGameSysId(){
		return this.gameSysId;
	}

	public void setGameDistrictId(int gameDistrictId){
		this.gameDistrictId = gameDistrictId;
	}

	public int getGameDistrictId(){
		return this.gameDistrictId;
	}

	public void setGameAccount(String gameAccount){
		this.gameAccount = gameAccount;
	}

	public String getGameAccount(){
		return this.gameAccount;
	}

	public void setGamePassword(String gamePassword){
		this.gamePassword = gamePassword;
	}

	public String getGamePassword(){
		return this.gamePassword;
	}

	public void setGameRole(String gameRole){
		this.gameRole = gameRole;
	}

	public String getGameRole(){
		return this.gameRole;
	}

	public void setHeroesNum(String heroesNum){
		this.heroesNum = heroesNum;
	}

	public String getHeroesNum(){
		return this.heroesNum;
	}

	public void setInscriptionLevel(String inscriptionLevel){
		this.inscriptionLevel = inscriptionLevel;
	}

	public String getInscriptionLevel(){
		return this.inscriptionLevel;
	}

	public void setRequires(String requires){
		this.requires = requires;
	}

	public String getRequires(){
		return this.requires;
	}

	public void setGameNote(String gameNote){
		this.gameNote = gameNote;
	}

	public String getGameNote(){
		return this.gameNote;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return this.mobile;
	}

	public void setQq(String qq){
		this.qq = qq;
	}

	public String getQq(){
		return this.qq;
	}

	public void setContact(String contact){
		this.contact = contact;
	}

	public String getContact(){
		return this.contact;
	}

	/**
	 * Changing orderStatus does not touch type, so code that reads both must set both.
	 */
	public void setOrderStatus(int orderStatus){
		this.orderStatus = orderStatus;
	}

	public int getOrderStatus(){
		return this.orderStatus;
	}

	public void setCurrentLevelId(int currentLevelId){
		this.currentLevelId = currentLevelId;
	}

	public int getCurrentLevelId(){
		return this.currentLevelId;
	}

	public void setCurrentStarId(int currentStarId){
		this.currentStarId = currentStarId;
	}

	public int getCurrentStarId(){
		return this.currentStarId;
	}

	public void setTargetLevelId(int targetLevelId){
		this.targetLevelId = targetLevelId;
	}

	public int getTargetLevelId(){
		return this.targetLevelId;
	}

	public void setTargetStarId(int targetStarId){
		this.targetStarId = targetStarId;
	}

	public int getTargetStarId(){
		return this.targetStarId;
	}

	public void setVerifyTime(String verifyTime){
		this.verifyTime = verifyTime;
	}

	public String getVerifyTime(){
		return this.verifyTime;
	}

	public void setReceiveTime(String receiveTime){
		this.receiveTime = receiveTime;
	}

	public String getReceiveTime(){
		return this.receiveTime;
	}

	public void setCompleteTime(String completeTime){
		this.completeTime = completeTime;
	}

	public String getCompleteTime(){
		return this.completeTime;
	}

	public void setAcceptTime(String acceptTime){
		this.acceptTime = acceptTime;
	}

	public String getAcceptTime(){
		return this.acceptTime;
	}

	public void setApplyArbitrationTime(String applyArbitrationTime){
		this.applyArbitrationTime = applyArbitrationTime;
	}

	public String getApplyArbitrationTime(){
		return this.applyArbitrationTime;
	}

	public void setArbitrationTime(String arbitrationTime){
		this.arbitrationTime = arbitrationTime;
	}

	public String getArbitrationTime(){
		return this.arbitrationTime;
	}

	public void setApplyCancelTime(String applyCancelTime){
		this.applyCancelTime = applyCancelTime;
	}

	public String getApplyCancelTime(){
		return this.applyCancelTime;
	}

	public void setCancelTime(String cancelTime){
		this.cancelTime = cancelTime;
	}

	public String getCancelTime(){
		return this.cancelTime;
	}

	public void setExceptionTime(String exceptionTime){
		this.exceptionTime = exceptionTime;
	}

	public String getExceptionTime(){
		return this.exceptionTime;
	}

	public void setCancelExceptionTime(String cancelExceptionTime){
		this.cancelExceptionTime = cancelExceptionTime;
	}

	public String getCancelExceptionTime(){
		return this.cancelExceptionTime;
	}

	public void setLockTime(String lockTime){
		this.lockTime = lockTime;
	}

	public String getLockTime(){
		return this.lockTime;
	}

	public void setUnlockTime(String unlockTime){
		this.unlockTime = unlockTime;
	}

	public String getUnlockTime(){
		return this.unlockTime;
	}

	/**
	 * Returns the raw String as stored, with no formatting or rounding.
	 */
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

	/**
	 * Returns the text form; callers that need a timestamp must parse it themselves.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setUpdateUser(String updateUser){
		this.updateUser = updateUser;
	}

	public String getUpdateUser(){
		return this.updateUser;
	}

	public void setUpdateTime(String updateTime){
		this.updateTime = updateTime;
	}

	public String getUpdateTime(){
		return this.updateTime;
	}

	public void setGameName(String gameName){
		this.gameName = gameName;
	}

	public String getGameName(){
		return this.gameName;
	}

	public void setSysName(String sysName){
		this.sysName = sysName;
	}

	public String getSysName(){
		return this.sysName;
	}

	public void setDistrictName(String districtName){
		this.districtName = districtName;
	}

	public String getDistrictName(){
		return this.districtName;
	}

	public void setCurrentLevelName(String currentLevelName){
		this.currentLevelName = currentLevelName;
	}

	public String getCurrentLevelName(){
		return this.currentLevelName;
	}

	public void setCurrentStarName(String currentStarName){
		this.currentStarName = currentStarName;
	}

	public String getCurrentStarName(){
		return this.currentStarName;
	}

	public void setTargetLevelName(String targetLevelName){
		this.targetLevelName = targetLevelName;
	}

	public String getTargetLevelName(){
		return this.targetLevelName;
	}

	public void setTargetStarName(String targetStarName){
		this.targetStarName = targetStarName;
	}

	public String getTargetStarName(){
		return this.targetStarName;
	}

	public void setNickName(String nickName){
		this.nickName = nickName;
	}

	public String getNickName(){
		return this.nickName;
	}

	/**
	 * Any int is accepted, negatives included; no counting happens in this class.
	 */
	public void setIssueOrderTotal(int issueOrderTotal){
		this.issueOrderTotal = issueOrderTotal;
	}

	public int getIssueOrderTotal(){
		return this.issueOrderTotal;
	}

	public void setCustomerServiceRate(int customerServiceRate){
		this.customerServiceRate = customerServiceRate;
	}

	public int getCustomerServiceRate(){
		return this.customerServiceRate;
	}

	/**
	 * Stores the value as given; the listed meaning of hours is not checked against a 0 to 23
	 * range.
	 */
	public void setSettlementTime(int settlementTime){
		this.settlementTime = settlementTime;
	}

	public int getSettlementTime(){
		return this.settlementTime;
	}

	/**
	 * Does not compare the value with maxPrice or check that it is numeric.
	 */
	public void setMinPrice(String minPrice){
		this.minPrice = minPrice;
	}

	public String getMinPrice(){
		return this.minPrice;
	}

	public void setMaxPrice(String maxPrice){
		this.maxPrice = maxPrice;
	}

	public String getMaxPrice(){
		return this.maxPrice;
	}

	public void setPriceType(String priceType){
		this.priceType = priceType;
	}

	public String getPriceType(){
		return this.priceType;
	}

	public void setOrderBy(String orderBy){
		this.orderBy = orderBy;
	}

	public String getOrderBy(){
		return this.orderBy;
	}

	/**
	 * Accepts any text; the two listed game codes are not enforced.
	 */
	public void setGameType(String gameType){
		this.gameType = gameType;
	}

	public String getGameType(){
		return this.gameType;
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

	/**
	 * Does not update orderStatus, so the int and text status can differ when only one of them is
	 * set.
	 */
	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return this.type;
	}

	/**
	 * A caller computing a row offset must parse both paging Strings first, for example page "3"
	 * with size "10" gives (3 - 1) * 10 = 20.
	 */
	public void setPageNo(String pageNo){
		this.pageNo = pageNo;
	}

	public String getPageNo(){
		return this.pageNo;
	}

	public void setPageSize(String pageSize){
		this.pageSize = pageSize;
	}

	public String getPageSize(){
		return this.pageSize;
	}

	/**
	 * levelFlag and levelList are set independently, and nothing derives one from the other.
	 */
	public void setLevelFlag(int levelFlag){
		this.levelFlag = levelFlag;
	}

	public int getLevelFlag(){
		return this.levelFlag;
	}

	public void setLevelList(String levelList){
		this.levelList = levelList;
	}

	public String getLevelList(){
		return this.levelList;
	}

	/**
	 * Returns 0 until set, which means not followed under the listed codes.
	 */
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

	public int getBlackFlag() {
		return blackFlag;
	}

	/**
	 * Any int is stored; values other than 0 and 1 are not rejected.
	 */
	public void setBlackFlag(int blackFlag) {
		this.blackFlag = blackFlag;
	}
}
