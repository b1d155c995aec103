/*
 * Shows an order list that mixes two row kinds, chosen by each OrderInfoBean's item type. Type 1
 * is an order card, filled the same way as in SearchOrderListAdapter. Type 2 is a recommended-rank
 * strip that shows six level names as tappable views. Taps on those names go to the base adapter's
 * child-click listener, where the host reads them by view id. When fewer than six levels exist,
 * the whole strip is hidden. The context is held here for colour lookups and for
 * StringFormatUtils.
 */
package com.belleren.gamegeneration.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.GameRankInfoBean;
import com.belleren.gamegeneration.bean.OrderInfoBean;
import com.belleren.gamegeneration.utils.StringFormatUtils;

import java.util.List;

/**
 * 功能描述：抢接单详情列表适配器
 */
public class TakeOrderListAdapter extends BaseMultiItemQuickAdapter<OrderInfoBean, BaseViewHolder> {

    /**
     * Set in the constructor before any row is bound, and used for resources and
     * StringFormatUtils.
     */
    private Context mContext;

    public TakeOrderListAdapter(Context context, List<OrderInfoBean> data) {
        super(data);
        mContext = context;
        // 1：普通订单，2：推荐段位
        addItemType(1, R.layout.item_take_order_list);
        // Types other than 1 and 2 have no layout registered here.
        addItemType(2, R.layout.item_take_order_list_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                //orderChannel为3是私有；否则orderType为1是公共，其他为陪玩
                String typeName = "";
                // code 1 is used only for the public label, while private and companion labels
                // share 2.
                int code = 2;
                // Channel 3 wins over order type. For example, channel 3 with order type 1 gives
                // 私有, not 公共.
                if (item.getOrderChannel() == 3) {
                    typeName = " 私有 ";
                    code = 2;
                } else {
                    if (item.getOrderType() == 1) {
                        typeName = " 公共 ";
                        code = 1;
                    } else {
                        typeName = " 陪玩 ";
                        code = 2;
                    }
                }
                // Label, two spaces, then the title, so the label sits at the start of the text
                // addBgForStart receives.
                String allName = typeName + "  " + item.getTitle();
                helper.setText(R.id.tv_take_order_list_item_name, StringFormatUtils.addBgForStart(mContext, allName, code));
                helper.setText(R.id.tv_take_order_list_item_game_info, item.getGameName() + " | " + item.getSysName() + " | " + item.getDistrictName());
                helper.setText(R.id.tv_take_order_list_item_amount, "￥" + item.getDlAmount());
                helper.setText(R.id.tv_take_order_list_item_security_deposit, "保证金：" + item.getSafeAssureAmount() + "/" + item.getEfficiencyAssureAmount());
                helper.setText(R.id.tv_take_order_list_item_time_limit, "时限：" + item.getTimeLimit());
                helper.setText(R.id.tv_take_order_list_item_promulgator, item.getNickName());
                // Both visibility and text are set in every branch because a recycled card would
                // otherwise keep the previous order's tag. Flag 2 means followed, 1 hides the tag,
                // and any other value means published by the user.
                if (item.getConcernFlag() == 2) {
                    helper.setVisible(R.id.tv_take_order_list_item_my_follow, true);
                    helper.setText(R.id.tv_take_order_list_item_my_follow, "我关注的");
                } else if (item.getConcernFlag() == 1) {
                    helper.setVisible(R.id.tv_take_order_list_item_my_follow, false);
                    helper.setText(R.id.tv_take_order_list_item_my_follow, "");
                } else {
                    helper.setVisible(R.id.tv_take_order_list_item_my_follow, true);
                    helper.setText(R.id.tv_take_order_list_item_my_follow, "我发布的");
                }
                // Only status 2 counts as open and not taken. Any other status dims the card and
                // shows the status flag.
                if (item.getOrderStatus() == 2) {//订单未过期 未接单
                    helper.setBackgroundColor(R.id.ll_take_order_list_item, mContext.getResources().getColor(R.color.eyou_common_item_background));
                    helper.setVisible(R.id.iv_take_order_list_item_order_status_flag, false);
                } else {//订单过期 已接单
                    helper.setBackgroundColor(R.id.ll_take_order_list_item, mContext.getResources().getColor(R.color.eyou_translucent_gary_color));
                    helper.setVisible(R.id.iv_take_order_list_item_order_status_flag, true);
                }
                break;
            case 2:
                // Only entries 0 to 5 are used, in fixed order from the first view to the sixth,
                // and any further entries are ignored.
                List<GameRankInfoBean> levelList = item.getLevelList();
                // With five or fewer levels, the strip is hidden rather than showing some names.
                if (levelList.size() >= 6) {
                    helper.setText(R.id.tv_order_list_item_recommend_wangzhe, levelList.get(0).getLevelName());
                    helper.setText(R.id.tv_order_list_item_recommend_xingyao, levelList.get(1).getLevelName());
                    helper.setText(R.id.tv_order_list_item_recommend_zuanshi, levelList.get(2).getLevelName());
                    helper.setText(R.id.tv_order_list_item_recommend_bojin, levelList.get(3).getLevelName());
                    helper.setText(R.id.tv_order_list_item_recommend_huangjin, levelList.get(4).getLevelName());
                    helper.setText(R.id.tv_order_list_item_recommend_baiyin, levelList.get(5).getLevelName());

                    // Registering these child views sends their taps to the base adapter's
                    // child-click listener, which can tell them apart by view id.
                    helper.addOnClickListener(R.id.tv_order_list_item_recommend_wangzhe);
                    helper.addOnClickListener(R.id.tv_order_list_item_recommend_xingyao);
                    helper.addOnClickListener(R.id.tv_order_list_item_recommend_zuanshi);
                    helper.addOnClickListener(R.id.tv_order_list_item_recommend_bojin);
                    helper.addOnClickListener(R.id.tv_order_list_item_recommend_huangjin);
                    helper.addOnClickListener(R.id.tv_order_list_item_recommend_baiyin);
                    // Visibility is set again on every bind because a recycled strip may have been
                    // hidden by the branch below.
                    helper.setVisible(R.id.ll_item_take_order_list_recommend_content, true);
                    helper.setVisible(R.id.tv_order_list_item_recommend_wangzhe, true);
                    helper.setVisible(R.id.tv_order_list_item_recommend_xingyao, true);
                    helper.setVisible(R.id.tv_order_list_item_recommend_zuanshi, true);
                    helper.setVisible(R.id.tv_order_list_item_recommend_bojin, true);
                    helper.setVisible(R.id.tv_order_list_item_recommend_huangjin, true);
                    helper.setVisible(R.id.tv_order_list_item_recommend_baiyin, true);
                } else {
                    // Hides the container and also each name view, so none of them shows on a
                    // recycled strip.
                    helper.setVisible(R.id.ll_item_take_order_list_recommend_content, false);
                    helper.setVisible(R.id.tv_order_list_item_recommend_wangzhe, false);
                    helper.setVisible(R.id.tv_order_list_item_recommend_xingyao, false);
                    helper.setVisible(R.id.tv_order_list_item_recommend_zuanshi, false);
                    helper.setVisible(R.id.tv_order_list_item_recommend_bojin, false);
                    helper.setVisible(R.id.tv_order_list_item_recommend_huangjin, false);
                    helper.setVisible(R.id.tv_order_list_item_recommend_baiyin, false);
                }

                break;
        }

    }

}
