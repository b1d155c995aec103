package cn.jpush.im.android.api.options;

/**
 * Stand-in for the IM SDK's optional register info (not served): the nickname.
 */
public class RegisterOptionalUserInfo {
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
