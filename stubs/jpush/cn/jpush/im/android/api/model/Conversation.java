/*
 * Looks conversations up in a static map keyed by type plus ":" plus target id, so repeated create
 * calls for the same target return the same object and share its message list.
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IM SDK's conversation (not served): group and single conversations are kept
 * in memory for the life of the process, each with its messages.
 */
public class Conversation {
    private static final Map<String, Conversation> kept = new HashMap<>();

    private final ConversationType type;
    private final String targetId;
    final List<Message> messages = new ArrayList<>();

    private Conversation(ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    /**
     * 群组会话，已有则返回已有的
     */
    public static synchronized Conversation createGroupConversation(long groupId) {
        return keep(ConversationType.group, String.valueOf(groupId));
    }

    /**
     * 单聊会话，已有则返回已有的
     */
    public static synchronized Conversation createSingleConversation(String userName) {
        return keep(ConversationType.single, userName);
    }

    private static Conversation keep(ConversationType type, String targetId) {
        Conversation conversation = kept.get(type + ":" + targetId);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            kept.put(type + ":" + targetId, conversation);
        }
        return conversation;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /**
     * 以当前登录用户的身份建一条待发消息
     */
    public Message createSendMessage(MessageContent content) {
        return new Message(this, content, JMessageClient.getMyInfo(), MessageDirect.send);
    }

    @Override
    public String toString() {
        return targetId;
    }
}
