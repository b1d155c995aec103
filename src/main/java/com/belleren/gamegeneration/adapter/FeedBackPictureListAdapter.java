/*
 * Adapter that shows each PictureBean of a feedback as an image, loaded by Glide from its
 * image_url into the item layout the caller supplies.
 */
package com.belleren.gamegeneration.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.PictureBean;

import java.util.List;

/**
 * 反馈详情里的图片列表
 */
public class FeedBackPictureListAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {

    public FeedBackPictureListAdapter(int layoutResId, List<PictureBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureBean item) {
        // The layout passed to the constructor must contain the view iv_feedback_details_img_item.
        Glide.with(mContext)
                .load(item.getImage_url())
                .into((ImageView) helper.getView(R.id.iv_feedback_details_img_item));
    }
}
