/*
 * Keeps accounts, the logged-in user and the notification flag in static fields, so they are all
 * lost when the process ends. Result callbacks run on the main thread, while postEvent calls
 * receivers on the posting thread.
 */
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the IM SDK's client (not served): the IM service can't be had, so users,
 * login and conversations are kept in memory inside the app. Login of an unknown user answers
 * 801003. Events reach the registered receivers' public onEvent(event type) methods.
 */
public class JMessageClient {
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static UserInfo myInfo;
    private static int notificationFlag;

    private static void reply(final BasicCallback callback, final int code, final String message) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, message));
        }
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * The flag is only stored here, unlike the IM SDK, where it sets how notifications are shown.
     */
    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    public static synchronized void register(String userName, String password, RegisterOptionalUserInfo info, BasicCallback callback) {
        if (passwords.containsKey(userName)) {
            reply(callback, 898001, "user exist");
            return;
        }
        passwords.put(userName, password);
        users.put(userName, new UserInfo(userName, info == null ? null : info.getNickname()));
        reply(callback, 0, "Success");
    }

    public static synchronized void login(String userName, String password, BasicCallback callback) {
        if (!passwords.containsKey(userName)) {
            reply(callback, 801003, "user not exist");
        } else if (!passwords.get(userName).equals(password)) {
            reply(callback, 801004, "invalid password");
        } else {
            myInfo = users.get(userName);
            reply(callback, 0, "Success");
        }
    }

    public static synchronized void logout() {
        myInfo = null;
    }

    /**
     * 当前登录的用户，未登录为null
     */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    /**
     * 群组由服务端建好，本地没有会话时建一个
     */
    public static Conversation getGroupConversation(long groupId) {
        return Conversation.createGroupConversation(groupId);
    }

    public static Message createSingleTextMessage(String userName, String appKey, String text) {
        return Conversation.createSingleConversation(userName).createSendMessage(new TextContent(text));
    }

    public static void sendMessage(Message message) {
        sendMessage(message, null);
    }

    /**
     * 未登录时发送失败(871300)，否则成功
     */
    public static void sendMessage(Message message, MessageSendingOptions options) {
        // No message leaves the device: while a user is logged in, every send succeeds at once,
        // and the options are ignored.
        if (myInfo == null) {
            message.completeSend(871300, "user not login");
        } else {
            message.completeSend(0, "Success");
        }
    }

    /**
     * 替身的收信入口(代替IM服务端)：消息记入会话并以MessageEvent发给接收者
     */
    public static Message receiveMessage(Conversation conversation, MessageContent content, UserInfo fromUser) {
        Message message = new Message(conversation, content, fromUser, MessageDirect.receive);
        postEvent(new MessageEvent(message));
        return message;
    }

    /**
     * 把事件交给已注册接收者中参数类型相符的public onEvent方法(在调用线程)
     */
    public static void postEvent(Object event) {
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getMethods()) {
                if (method.getName().equals("onEvent") && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(receiver, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
