/*
 * Lists followed users. convert loads each avatar with Glide cropped to a circle, and fills the
 * nickname, game, level label and personal signature. It also registers two buttons as child
 * clicks, so the list's item-child click listener receives their taps.
 */
package com.belleren.gamegeneration.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.FollowInfoBean;

import java.util.List;

/**
 *  我的关注列表适配器
 */
public class MyConcernedListAdapter extends BaseQuickAdapter<FollowInfoBean, BaseViewHolder> {

    public MyConcernedListAdapter(int layoutResId, @Nullable List<FollowInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowInfoBean item) {
        Glide.with(mContext)
                .load(item.getHeadImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
               .into(((ImageView) helper.getView(R.id.iv_follow_list_item_user_head)));
        helper.setText(R.id.tv_follow_list_item_user_nike_name,item.getNickName());
        helper.setText(R.id.tv_follow_list_item_user_game_name,item.getPlayGameName());
        // Levels of 3 or below read junior (初级代练), levels above 3 and below 9 read middle (中级代练),
        // and the rest read senior (高级代练). For example, level 5 fails the first test and passes
        // the second, so it reads middle.
        helper.setText(R.id.tv_follow_list_item_user_dl_level,item.getDlLevel()<=3?"初级代练":(item.getDlLevel()>3&&item.getDlLevel()<9)?"中级代练":"高级代练");
        helper.setText(R.id.tv_follow_list_item_user_dl_intro,item.getPersonalSign());
        helper.addOnClickListener(R.id.tv_follow_list_item_user_find_him);
        helper.addOnClickListener(R.id.tv_follow_list_item_user_dl_record);
    }
}
