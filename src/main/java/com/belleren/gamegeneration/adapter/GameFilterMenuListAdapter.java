/*
 * Lists game names for a filter menu and colors each one by the selection flag held in its
 * GameFilterMenuItemBean.
 */
package com.belleren.gamegeneration.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.GameFilterMenuItemBean;

import java.util.List;

/**
 *  游戏选择列表适配器
 */
public class GameFilterMenuListAdapter extends BaseQuickAdapter<GameFilterMenuItemBean, BaseViewHolder> {

    public GameFilterMenuListAdapter(int layoutResId, @Nullable List<GameFilterMenuItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameFilterMenuItemBean item) {
        // Selected items get blue text and all others white. The adapter keeps no selection state
        // of its own, so moving the highlight means changing the beans' flags and refreshing the
        // adapter.
        if(item.isSelecte()){
            helper.setTextColor(R.id.tv_game_name,mContext.getResources().getColor(R.color.eyou_commonColor_text_blue));
        }else{
            helper.setTextColor(R.id.tv_game_name,mContext.getResources().getColor(R.color.eyou_commonColor_text_white));
        }
        helper.setText(R.id.tv_game_name,item.getGameName());
    }
}
