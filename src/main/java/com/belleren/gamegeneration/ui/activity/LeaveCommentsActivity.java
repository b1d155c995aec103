/*
 * Shows and sends the messages of one JMessage group conversation that belongs to an order.
 * initParams reads the group id and three order numbers from the Intent. initData then copies the
 * group's stored messages into messageListData, which the adapter displays, and the two onEvent
 * handlers append live and offline messages for the same group on the UI thread. Sending starts
 * from the button and is gated by isCanSend, so a second tap cannot start another send until the
 * first finishes; after a successful send the message is appended locally and the presenter is
 * notified through doIMNotice. Every message is shown with status 1 for own text, 2 for others'
 * text or event notifications, and 3 for anything else.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.LeaveCommentsListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.LeaveMessageInfoBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.LeaveCommentsModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.LeaveCommentsPresenterImpl;
import com.belleren.gamegeneration.mvp.view.ILeaveCommentsView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LeaveCommentsActivity extends MyBaseActivity<LeaveCommentsPresenterImpl, LeaveCommentsModelImpl> implements ILeaveCommentsView {
    private RecyclerView rvLeaveCommentsList;
    private EditText etLeaveCommentsInput;
    private Button btnLeaveCommentsSend;
    private LinearLayoutManager manager;
    private LeaveCommentsListAdapter mAdapter;
    /**
     * This is the same list given to the adapter in initView; initData fills it directly and
     * scrollToBottom treats its last index as the bottom row.
     */
    private List<LeaveMessageInfoBean> messageListData;

    private String takeNo;//接单人编号

    private String publisNo;//发布人编号

    private String orderNo;//交易编号

    /**
     * Set to false on each accepted tap and set back to true on every exit from sendMessage: empty
     * input, missing conversation, empty group id, and both outcomes of the send callback.
     */
    private boolean isCanSend = true;//当前是否允许发送消息

    /**
     * Kept as text: it is parsed with Long.parseLong before SDK lookups and compared as a string
     * against incoming target ids.
     */
    private String groupId;//群聊ID

    @Override
    public void initParams() {
        super.initParams();
        messageListData = new ArrayList<>();
        // All four values come from the starting Intent; without groupId, initData shows a toast
        // and stops, and sendMessage refuses to send.
        groupId = getIntent().getStringExtra("groupId");
        takeNo = getIntent().getStringExtra("takeNo");
        publisNo = getIntent().getStringExtra("publisNo");
        orderNo = getIntent().getStringExtra("orderNo");
        // Registration is what routes MessageEvent and OfflineMessageEvent to the onEvent methods
        // below; it is undone in onDestroy.
        JMessageClient.registerEventReceiver(this);
        JMessageClient.setNotificationFlag(Integer.MAX_VALUE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        rvLeaveCommentsList = findViewById(R.id.rv_leave_comments_list);
        manager = new LinearLayoutManager(mContext);
        rvLeaveCommentsList.setLayoutManager(manager);
        // The adapter is built over messageListData, so rows added to that list belong to the
        // displayed data.
        mAdapter = new LeaveCommentsListAdapter(mContext,messageListData);
        rvLeaveCommentsList.setAdapter(mAdapter);
        etLeaveCommentsInput = findViewById(R.id.et_leave_comments_input);
        btnLeaveCommentsSend = findViewById(R.id.btn_leave_comments_send);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(LeaveCommentsActivity.this, getResources().getColor(R.color.eyou_common_background),0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_comments;
    }

    @Override
    public void initEvent() {
        // The activity itself is the listener; onClick picks the action by view id.
        btnLeaveCommentsSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //加载留言会话消息
        if(CommonUtil.isEmpty(groupId))
        {
            ToastUtils.TextToast("获取订单留言会话失败！");
            return;
        }
        // Long.parseLong throws NumberFormatException if groupId is not a decimal number, so the
        // id must be numeric here.
        Conversation conversation = Conversation.createGroupConversation(Long.parseLong(groupId));
        if(conversation != null)
        {
            //获取群组内所有消息信息
            List<Message> messages = conversation.getAllMessage();
            if(!CommonUtil.isEmpty(messages)) {
                // Clearing first keeps rows from being duplicated if initData runs again on the
                // same list.
                messageListData.clear();
                for(Message message : messages)
                {
                    // Only delivered or sent messages are shown; failed or pending ones are
                    // skipped.
                    if (message.getStatus() == MessageStatus.receive_success || message.getStatus() == MessageStatus.send_success ) {
                        int status;
                        String content;
                        if (ContentType.text == message.getContentType()) {
                            // A text the local user sent becomes status 1 and a text from anyone
                            // else becomes status 2; for example, a received reply maps to 2.
                            status = message.getDirect() == MessageDirect.send ? 1 : 2;
                            TextContent textContent = (TextContent) message.getContent();
                            content = textContent.getText();
                        } else if (ContentType.eventNotification == message.getContentType()) {
                            status = 2;
                            EventNotificationContent entityBody = (EventNotificationContent) message.getContent();
                            content = entityBody.getEventText();
                        } else {
                            // Any other type gets status 3; its content is the prompt text for
                            // prompt messages and an empty string otherwise.
                            status = 3;
                            content = ContentType.prompt == message.getContentType() ? ((PromptContent) message.getContent()).getPromptText() : "";
                        }
                        UserInfo userInfo = message.getFromUser();
                        // Here the sender's nickname is used as is, while the live and offline
                        // handlers substitute a system label for admin senders or blank nicknames.
                        String nickname = userInfo.getNickname();
                        long msgTime = message.getCreateTime();
                        LeaveMessageInfoBean messageInfoBean = new LeaveMessageInfoBean(status, content,msgTime,nickname);
                        messageListData.add(messageInfoBean);
                    }
                }
                // After the list is rebuilt the view jumps to the newest message.
                scrollToBottom();
            }
        }
    }

    private void initTitle(){
        // Builds the top bar with a title, a back action and a right-hand icon that opens the
        // customer service screen.
        new TabTopView(this)
                .setTitle("留言信息", Float.parseFloat(getResources().getString(R.string.top_center_font)),getResources().getColor(R.color.common_top_view_title_text_color))
                .setActionImg(R.mipmap.icon_right_kefu)
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //开启我的客服界面
                        startActivity(MyCustomerServiceActivity.class);
                    }
                })
                .setBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.btn_leave_comments_send:
                //发送消息
                if(isCanSend)
                {
                    // The flag is cleared before sendMessage runs, so repeated taps while a send
                    // is pending only show the "sending" toast.
                    isCanSend = false;
                    sendMessage();
                }
                else
                    ToastUtils.TextToast("消息发送中，请稍后！");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销消息监听
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * 发送留言消息
     */
    private void sendMessage()
    {
        // These order numbers travel with the text as message extras, so receivers can tie the
        // message to the order.
        Map<String,String> extras = new HashMap<String,String>(){};
        extras.put("takeNo",takeNo);
        extras.put("publisNo",publisNo);
        extras.put("orderNo",orderNo);
        // The input is trimmed, so text made only of whitespace counts as empty and is rejected.
        final String mcgContent = etLeaveCommentsInput.getText().toString().trim();
        if(CommonUtil.isEmpty(mcgContent)){
            ToastUtils.TextToast(instences,"请输消息内容！");
            isCanSend = true;
            return;
        }

        if(!CommonUtil.isEmpty(groupId)) {
            // A null conversation is reported with a toast and sending is re-enabled.
            Conversation group = JMessageClient.getGroupConversation(Long.parseLong(groupId));
            if( group != null){
                TextContent textContent = new TextContent(mcgContent);
                textContent.setExtras(extras);
                Message msg = group.createSendMessage(textContent);
                MessageSendingOptions options = new MessageSendingOptions();
                // Asks for a read receipt from recipients of this message.
                options.setNeedReadReceipt(true);//对方收到消息后需要回执
                // The callback is attached before JMessageClient.sendMessage is called, so the
                // completion result is always delivered here.
                msg.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        // Sending is re-enabled first, whatever the result code.
                        isCanSend = true;
                        // Code 0 means success: a status-1 row is added with the local clock time
                        // and the local user's nickname, the input is cleared and the server is
                        // notified.
                        if(i == 0) {
                            long msgTime = System.currentTimeMillis();
                            LeaveMessageInfoBean messageInfoBean = new LeaveMessageInfoBean(1,mcgContent,msgTime, UserUtil.getLocalUser().getNickName());
                            mAdapter.addData(messageInfoBean);
                            etLeaveCommentsInput.setText("");
                            scrollToBottom();
                            //消息发送成功后，通知服务端
                            doIMNotice(mcgContent);
                        }
                        else {
                            // Every non-zero result code shows this same toast.
                            ToastUtils.TextToast("留言功能已停用！");
                        }
                    }
                });
                JMessageClient.sendMessage(msg,options);
            }
            else
            {
                ToastUtils.TextToast("获取聊天对象异常！");
                isCanSend = true;
            }
        }
        else
        {
            ToastUtils.TextToast("留言群组ID错误！");
            isCanSend = true;
        }
    }

    /**
     * 消息发送成功后，通知服务端
     */
    private void doIMNotice(String content){
        // Without a presenter the server is not notified, and nothing reports that.
        if(mPresenter != null)
        {
            Map<String,String> params = new HashMap<>();
            params.put("orderNo",orderNo);
            params.put("content",content);
            // The server receives the order number and the sent text.
            mPresenter.doIMNotice(params);
        }
    }

    /**
     * IM收到消息
     * @param event
     */
    public void onEvent(MessageEvent event) {
        if(event != null)
        {
            Message msg = event.getMessage();
            // Events for any other conversation, or for a non-group target, are ignored by
            // comparing the target id text with groupId.
            if (msg.getTargetType() != ConversationType.group || !msg.getTargetID().equals(groupId)) {
                return;
            }
            Log.e("vic","收到一条在线消息。");
            Log.e("vic9999",String.format(Locale.SIMPLIFIED_CHINESE,"收到一条来自%s的在线消息。\n",msg.getFromUser().getUserName()));
            // The sender type is checked below; an "admin" sender is shown under the system label.
            String msgType = msg.getFromType();

            int status;
            String content;
            if (ContentType.text == msg.getContentType()) {
                status = msg.getDirect() == MessageDirect.send ? 1 : 2;
                TextContent textContent = (TextContent) msg.getContent();
                content = textContent.getText();
            } else if (ContentType.eventNotification == msg.getContentType()) {
                status = 2;
                EventNotificationContent entityBody = (EventNotificationContent) msg.getContent();
                content = entityBody.getEventText();
            } else {
                status = 3;
                content = ContentType.prompt == msg.getContentType() ? ((PromptContent) msg.getContent()).getPromptText() : "";
            }
            final int iStatus = status;
            final String sContent = content;
            //获取用户相关信息
            UserInfo userInfo = msg.getFromUser();
            String nickname;
            // Admin messages and senders with a blank nickname are both labelled as system
            // messages.
            if(msgType.equals("admin") || CommonUtil.isEmpty(userInfo.getNickname())) {
                nickname = "系统消息";
            }
            else {
                nickname = userInfo.getNickname();
            }
            long msgTime = msg.getCreateTime();
            final LeaveMessageInfoBean messageInfoBean = new LeaveMessageInfoBean(iStatus, sContent,msgTime,nickname);
            // The row is built here but added through runOnUiThread, because adapter and
            // RecyclerView changes must run on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.addData(messageInfoBean);
                    scrollToBottom();
                }
            });
        }
    }

    /**
     * 接收到离线消息
     * @param event
     */
    public void onEvent(OfflineMessageEvent event) {
        Conversation conversation = event.getConversation();
        // Offline batches are filtered the same way as live events: only this group's conversation
        // is handled.
        if (conversation.getType() != ConversationType.group || !conversation.getTargetId().equals(groupId)) {
            return;
        }
        List<Message> newMessageList = event.getOfflineMessageList();//获取此次离线期间会话收到的新消息列表
        Log.e("vic","收到离线消息。");
        Log.e("vic9999",String.format(Locale.SIMPLIFIED_CHINESE,"收到%d条来自%s的离线消息。\n",newMessageList.size(),conversation.getTargetId()));

        // Each offline message gets its own posted runnable; since they are posted in list order,
        // rows are appended in the order the SDK delivered them.
        for(int i = 0 ;i < newMessageList.size();i++) {
            Message msg = newMessageList.get(i);
            String msgType = msg.getFromType();
            int status;
            String content;
            if (ContentType.text == msg.getContentType()) {
                status = msg.getDirect() == MessageDirect.send ? 1 : 2;
                TextContent textContent = (TextContent) msg.getContent();
                content = textContent.getText();
            } else if (ContentType.eventNotification == msg.getContentType()) {
                status = 2;
                EventNotificationContent entityBody = (EventNotificationContent) msg.getContent();
                content = entityBody.getEventText();
            } else {
                status = 3;
                content = ContentType.prompt == msg.getContentType() ? ((PromptContent) msg.getContent()).getPromptText() : "";
            }
            final int iStatus = status;
            final String sContent = content;
            //获取用户相关信息
            UserInfo userInfo = msg.getFromUser();
            String nickname;
            // Same labelling rule as for live messages: admin or blank nickname gives the system
            // label.
            if(msgType.equals("admin") || CommonUtil.isEmpty(userInfo.getNickname())) {
                nickname = "系统消息";
            }
            else {
                nickname = userInfo.getNickname();
            }
            long msgTime = msg.getCreateTime();
            final LeaveMessageInfoBean messageInfoBean = new LeaveMessageInfoBean(iStatus, sContent,msgTime,nickname);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.addData(messageInfoBean);
                    scrollToBottom();
                }
            });
        }
    }

    /**
     * 列表滚动至底部
     */
    private void scrollToBottom()
    {
        // The null check covers calls made before initView has found the RecyclerView.
        if(rvLeaveCommentsList != null) {
            if (!CommonUtil.isEmpty(messageListData) && messageListData.size() > 0) {
                // Scrolls to the last index; with 5 messages this is position 4, and nothing
                // happens when the list is empty.
                rvLeaveCommentsList.scrollToPosition(messageListData.size() - 1);
            }
        }
    }


    //Activity接口
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void closeLoading(String message) {

    }

    @Override
    public void showError(String msg, String errorCode) {

    }

    /**
     * The result of doIMNotice is received here, but the body is empty, so success and failure of
     * the server notice produce no visible effect.
     */
    @Override
    public void showIMNoticeData(BaseBean bean) {

    }

    @Override
    public void showIMNoticeDataError(String msg) {

    }
}
