/*
 * Holds one entry of a multi-layout order-details list. getItemType returns the itemType given to
 * the constructor, which selects a TYPE_DEFAULT or TYPE_RECOMMEND row. title is the only other
 * field set at construction. The order, game, deposit and publisher fields start at 0 or null and
 * are filled through setters later. similarOrder nests more beans of this same class, so one
 * detail entry carries its related orders, and toString prints that whole tree.
 */
package com.belleren.gamegeneration.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class TakeOrderDetailsBean implements MultiItemEntity, Serializable {

    /**
     * These are the two values used for itemType. Nothing checks the range, so any other int
     * passed to the constructor or setItemType is returned unchanged by getItemType.
     */
    public static final int TYPE_DEFAULT = 0;//正常订单
    public static final int TYPE_RECOMMEND = 1;//相似订单

    /**
     *  多类型
     */
    private int itemType;
    /**
     * title is set together with itemType in the constructor, so a row can carry a heading while
     * every order field is still at its default.
     */
    private String title;

    private int orderId;//订单id
    private int orderNumber;//订单编号
    private int orderType;// 派单类型 0.常规派单 1.补单
    private int orderAmount;//订单金额
    /**
     * This is a bare int code with no constant behind it, and setOrderStatus accepts values
     * outside 0 to 12 without any check.
     */
    private int orderStatus;//0待上架,1申请中,2.待接单3.已拒绝,4.已接单,5.已完成,6.待确认,7.已确认完成,8.订单异常,9.申请仲裁,10.仲裁完成 11.已取消 12.订单取消申请中
    private String orderReleaseTime;//订单上架时间
    /**
     * This is a whole number of minutes, so 120 means a two-hour window and half minutes cannot be
     * stored.
     */
    private int orderTimeLimit;//接单时效（分钟）
    private int orderClaim;//接单要求 0.不限 1.抽查
    private String gameName;//游戏名称
    private String gamePlatform;//所属平台
    private String gameArea;//所属大区或地区
    private int securityDeposit;//安全保证金
    private int efficiencyDeposit;//效率保证金
    private String promulgator;//发布者名称
    private int promulgatorReleaseCount;//发布者发布单数
    private double disputeRate;//发布者历史纠纷率
    private int settlementTime;//接单与发单者交易时间
    /**
     * similarOrder is null until setSimilarOrder is called. getSimilarOrder returns the stored
     * reference itself, so edits to the returned list show up in this bean.
     */
    private List<TakeOrderDetailsBean> similarOrder;//同类订单


    /**
     * Only itemType and title are set here. The ints start at 0 and the Strings and the list start
     * at null, so an orderStatus of 0 cannot tell a real code from a never-set value.
     */
    public TakeOrderDetailsBean(int itemType, String title) {
        this.title = title;
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This lets a bean switch between TYPE_DEFAULT and TYPE_RECOMMEND after construction, and
     * getItemType returns the new value on its next call.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderReleaseTime() {
        return orderReleaseTime;
    }

    public void setOrderReleaseTime(String orderReleaseTime) {
        this.orderReleaseTime = orderReleaseTime;
    }

    public int getOrderTimeLimit() {
        return orderTimeLimit;
    }

    public void setOrderTimeLimit(int orderTimeLimit) {
        this.orderTimeLimit = orderTimeLimit;
    }

    public int getOrderClaim() {
        return orderClaim;
    }

    public void setOrderClaim(int orderClaim) {
        this.orderClaim = orderClaim;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGamePlatform() {
        return gamePlatform;
    }

    public void setGamePlatform(String gamePlatform) {
        this.gamePlatform = gamePlatform;
    }

    public String getGameArea() {
        return gameArea;
    }

    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    public int getSecurityDeposit() {
        return securityDeposit;
    }

    public void setSecurityDeposit(int securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public int getEfficiencyDeposit() {
        return efficiencyDeposit;
    }

    public void setEfficiencyDeposit(int efficiencyDeposit) {
        this.efficiencyDeposit = efficiencyDeposit;
    }

    public String getPromulgator() {
        return promulgator;
    }

    public void setPromulgator(String promulgator) {
        this.promulgator = promulgator;
    }

    public int getPromulgatorReleaseCount() {
        return promulgatorReleaseCount;
    }

    public void setPromulgatorReleaseCount(int promulgatorReleaseCount) {
        this.promulgatorReleaseCount = promulgatorReleaseCount;
    }

    public double getDisputeRate() {
        return disputeRate;
    }

    public void setDisputeRate(double disputeRate) {
        this.disputeRate = disputeRate;
    }

    public int getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(int settlementTime) {
        this.settlementTime = settlementTime;
    }

    public List<TakeOrderDetailsBean> getSimilarOrder() {
        return similarOrder;
    }

    public void setSimilarOrder(List<TakeOrderDetailsBean> similarOrder) {
        this.similarOrder = similarOrder;
    }

    /**
     * MultiItemEntity requires this method. The BaseRecyclerViewAdapterHelper multi-type adapter
     * calls it to pick the row layout registered for this value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * This prints every field, including similarOrder, which shows as null when unset. Otherwise
     * the list's own toString calls this method on each nested bean, so the output grows with each
     * level of nesting.
     */
    @Override
    public String toString() {
        return "TakeOrderDetailsBean{" +
                "itemType=" + itemType +
                ", orderId=" + orderId +
                ", orderNumber=" + orderNumber +
                ", title='" + title + '\'' +
                ", orderType=" + orderType +
                ", orderAmount=" + orderAmount +
                ", orderStatus=" + orderStatus +
                ", orderReleaseTime='" + orderReleaseTime + '\'' +
                ", orderTimeLimit=" + orderTimeLimit +
                ", orderClaim=" + orderClaim +
                ", gameName='" + gameName + '\'' +
                ", gamePlatform='" + gamePlatform + '\'' +
                ", gameArea='" + gameArea + '\'' +
                ", securityDeposit=" + securityDeposit +
                ", efficiencyDeposit=" + efficiencyDeposit +
                ", promulgator='" + promulgator + '\'' +
                ", promulgatorReleaseCount=" + promulgatorReleaseCount +
                ", disputeRate=" + disputeRate +
                ", settlementTime=" + settlementTime +
                ", similarOrder=" + similarOrder +
                '}';
    }
}
