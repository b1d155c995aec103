/*
 * Binds each blacklist entry to a list row. It loads the head image circle-cropped, then fills the
 * name, game, level and sign texts. It also registers two child views whose clicks the host
 * handles.
 */
package com.belleren.gamegeneration.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.BlackInfoBean;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackInfoBean, BaseViewHolder> {

    public BlackListAdapter(int layoutResId, List<BlackInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackInfoBean item) {
        Glide.with(mContext)
                .load(item.getHeadImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_black_list_item_user_head));
        helper.setText(R.id.tv_black_list_item_user_nike_name, item.getNickName());
        helper.setText(R.id.tv_black_list_item_user_game_name, item.getPlayGameName());
        // Picks a tier label from the level: up to 3 gives the first label, above 3 and below 9
        // the middle one, 9 and above the last; e.g. level 5 gives 中级代练.
        helper.setText(R.id.tv_black_list_item_user_dl_level, item.getDlLevel() <= 3 ? "初级代练" : (item.getDlLevel() > 3 && item.getDlLevel() < 9 ? "中级代练" : "高级代练"));
        helper.setText(R.id.tv_black_list_item_user_dl_intro, item.getPersonalSign());
        // Clicks on these two views go to the adapter's child-click listener, not the row's item
        // click.
        helper.addOnClickListener(R.id.tv_black_list_item_cancel_blacklist);
        helper.addOnClickListener(R.id.tv_black_list_item_user_dl_record);
    }
}
