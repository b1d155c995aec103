/*
 * Takes each id from a process-wide counter under the class lock and records the create time when
 * the message is built. The send outcome arrives only through completeSend, which the client calls
 * straight away, with no network in between.
 */
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for the IM SDK's message (not served): kept in its conversation from creation on;
 * the send result reaches the send-complete callback on the main thread.
 */
public class Message {
    private static int nextId = 1;

    private final int id;
    private final Conversation conversation;
    private final MessageContent content;
    private final UserInfo fromUser;
    private final MessageDirect direct;
    private final long createTime = System.currentTimeMillis();
    private MessageStatus status;
    private BasicCallback onSendCompleteCallback;

    /**
     * 建一条消息并记入会话：发出的为created，收到的为receive_success
     */
    public Message(Conversation conversation, MessageContent content, UserInfo fromUser, MessageDirect direct) {
        synchronized (Message.class) {
            id = nextId++;
        }
        this.conversation = conversation;
        this.content = content;
        this.fromUser = fromUser;
        this.direct = direct;
        this.status = direct == MessageDirect.send ? MessageStatus.created : MessageStatus.receive_success;
        conversation.messages.add(this);
    }

    /**
     * 发送结果(由JMessageClient.sendMessage给出)：改状态并在主线程回调
     */
    public void completeSend(final int responseCode, final String responseMessage) {
        status = responseCode == 0 ? MessageStatus.send_success : MessageStatus.send_fail;
        final BasicCallback callback = onSendCompleteCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(responseCode, responseMessage));
        }
    }

    public int getId() {
        return id;
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    public String getTargetID() {
        return conversation.getTargetId();
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getFromType() {
        return "user";
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendCompleteCallback = callback;
    }
}
