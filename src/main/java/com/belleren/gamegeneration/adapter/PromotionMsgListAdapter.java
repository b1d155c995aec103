/*
 * Renders promotion activities in two layouts chosen by each ActivityInfoBean's item type,
 * registered in the constructor: type 0 uses the plain layout and type 1 the layout with a cover
 * image. For type 1 rows, convert writes the title, a start-to-end date range, a status badge
 * coloured by status, and the cover image loaded with Glide.
 */
package com.belleren.gamegeneration.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.ActivityInfoBean;

import java.util.List;

public class PromotionMsgListAdapter extends BaseMultiItemQuickAdapter<ActivityInfoBean, BaseViewHolder> {

    /**
     * Used for colour lookups and as the Glide context, and set before any row is bound.
     */
    private Context mContext;

    public PromotionMsgListAdapter(Context context, List<ActivityInfoBean> data) {
        super(data);
        mContext = context;

        // 0：无图片，1：有图片
        addItemType(0, R.layout.item_promotion_msg_list);
        // Item types other than 0 and 1 have no layout registered here, since the base adapter
        // maps each type to the layout given in these calls.
        addItemType(1, R.layout.item_promotion_msg_has_image_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInfoBean item) {
        switch (helper.getItemViewType()) {
            case 0:

                break;
            case 1:
                helper.setText(R.id.tv_promotion_msg_item_title, item.getActivityTitle());
                // Both times are formatted as year-month-day and joined by 至, so the row shows a
                // single range string.
                helper.setText(R.id.tv_prtomotion_msg_item_time, TimeDateUtil.long2String(item.getStartTime(), "yyyy-MM-dd") + "至" + TimeDateUtil.long2String(item.getEndTime(), "yyyy-MM-dd"));
                if (item.getActivityStatue() == 1) {//1进行中
                    helper.setText(R.id.tv_promotion_msg_item_status, "进行中");
                    helper.setBackgroundColor(R.id.tv_promotion_msg_item_status, mContext.getResources().getColor(R.color.eyou_commonColor_text_blue));
                } else {
                    helper.setText(R.id.tv_promotion_msg_item_status, "已结束");
                    helper.setBackgroundColor(R.id.tv_promotion_msg_item_status, mContext.getResources().getColor(R.color.gray));
                }
                Glide.with(mContext).load(item.getActivityCover()).into((ImageView) helper.getView(R.id.iv_promotion_msg_item_img));
                break;
        }
    }

}
