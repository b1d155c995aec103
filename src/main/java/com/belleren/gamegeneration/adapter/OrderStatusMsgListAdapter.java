/*
 * Renders order-status messages with a title, a month-day date and content text whose order number
 * can be tapped. convert locates the message's order number inside its content and covers it with
 * a Clickable span. Clickable forwards taps to an OnNumberClickListener set from outside and tints
 * the text.
 */
package com.belleren.gamegeneration.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briladex.vic.baselibrary.utils.LogUtil;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.MessageInfoBean;

import java.util.List;

public class OrderStatusMsgListAdapter extends BaseQuickAdapter<MessageInfoBean, BaseViewHolder> {

    /**
     * This listener may be null, in which case taps on an order number are ignored.
     */
    private OnNumberClickListener numberClickListener;

    public void setNumberClickListener(OnNumberClickListener listener) {
        this.numberClickListener = listener;

    }

    public OrderStatusMsgListAdapter(int layoutResId, List<MessageInfoBean> data) {
        super(layoutResId, data);
    }

    public OrderStatusMsgListAdapter(List<MessageInfoBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfoBean item) {
        // The position is captured at bind time so that the click callback reports the row this
        // content was bound for.
        final int pos = helper.getLayoutPosition();

        helper.setText(R.id.tv_order_status_msg_list_item_title, item.getNewsTitle());
        helper.setText(R.id.tv_order_status_msg_list_item_time, TimeDateUtil.long2String(item.getCreateTime(), "MM-dd"));
        TextView textView = (TextView) helper.getView(R.id.tv_order_status_msg_list_item_content);
        String newsContent = item.getNewsContent();
        String orderNo = item.getOrderNo();
        // The span covers the last occurrence of the order number in the content. For example,
        // with content "ABCD12345 done" and order number "12345", indexNum is 4 and the span is
        // [4, 9).
        int indexNum = newsContent.lastIndexOf(orderNo);
        String preStr = newsContent.substring(0, 4);
        String number = newsContent.substring(4, orderNo.length() + 4);
        String afterStr = newsContent.substring(orderNo.length() + 4);
        LogUtil.e(indexNum + "");
        SpannableString spStr = new SpannableString(newsContent);

        // make the order number inside the message content clickable
        spStr.setSpan(new Clickable(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              if (numberClickListener != null) {
                                  numberClickListener.onOrderNumClick(item, pos);
                              }
                          }
                      },
                        true), indexNum,  indexNum + orderNo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spStr);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
        // transparent highlight stops a colored block from appearing behind the tapped text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Clickable is an inner class, so it reads mContext from the enclosing adapter to resolve its
     * color.
     */
    private class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;
        private boolean isColor;

        public Clickable(View.OnClickListener l, boolean isColor) {
            mListener = l;
            this.isColor = isColor;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState方法，给文字设置颜色
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Because this method does not call the superclass, the span gets no underline and no
            // default link color. When isColor is false, the paint is left unchanged.
            if (isColor) {
                ds.setColor(mContext.getResources().getColor(R.color.eyou_commonColor_text_blue));
            }
        }
    }

    /**
     * The listener receives the tapped message bean and the layout position captured when the row
     * was bound.
     */
    public interface OnNumberClickListener {
        void onOrderNumClick(MessageInfoBean messageInfoBean, int position);

    }

}
