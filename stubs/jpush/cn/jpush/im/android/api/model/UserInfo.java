package cn.jpush.im.android.api.model;

/**
 * Stand-in for the IM SDK's user (not served): user name and nickname.
 */
public class UserInfo {
    private final String userName;
    private final String nickname;

    public UserInfo(String userName, String nickname) {
        this.userName = userName;
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }
}
