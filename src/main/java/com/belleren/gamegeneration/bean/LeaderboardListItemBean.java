/*
 * Holds one leaderboard row's fields, all stored as strings.
 */
package com.belleren.gamegeneration.bean;

public class LeaderboardListItemBean {

    private String headImg;
    private String nickName;
    private String num;
    private String totalOrderNum;
    private String money;


}
