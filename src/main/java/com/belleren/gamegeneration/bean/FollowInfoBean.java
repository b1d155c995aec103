/*
 * Holds one followed user's profile: user number, nickname, head image, game played, personal
 * signature and dlLevel. BlackInfoBean extends it without changes, so both lists share these
 * fields.
 */
package com.belleren.gamegeneration.bean;

/**
 * 关注用户详情类（黑名单用户同此结构）
 */

public class FollowInfoBean {
    /**
     * userNo is kept as a String, so any letters or leading zeros in it are preserved.
     */
    private String userNo;
    private String nickName;
    private String headImage;
    private String playGameName;
    private String personalSign;
    private int dlLevel;//代练等级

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

    public String getPlayGameName() {
        return playGameName;
    }

    public void setPlayGameName(String playGameName) {
        this.playGameName = playGameName;
    }

    public String getPersonalSign() {
        return personalSign;
    }

    public void setPersonalSign(String personalSign) {
        this.personalSign = personalSign;
    }

    public int getDlLevel() {
        return dlLevel;
    }

    public void setDlLevel(int dlLevel) {
        this.dlLevel = dlLevel;
    }
}
