/*
 * Lists uploaded screenshots for an order. convert loads each image with Glide at its original
 * size, with the launcher icon as a placeholder, then shows the remark, the formatted upload time
 * and the uploader's role. The image is registered as a child click, so the list's item-child
 * click listener receives taps on it.
 */
package com.belleren.gamegeneration.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.ScreenshotItemBean;

import java.util.List;

/**
 * 上传记录列表适配器
 */
public class MyOrderUploadRecordAdapter extends BaseQuickAdapter<ScreenshotItemBean, BaseViewHolder> {
    public MyOrderUploadRecordAdapter(int layoutResId, @Nullable List<ScreenshotItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenshotItemBean item) {
       ImageView iv_upload_recor= helper.getView(R.id.iv_upload_record_item_img);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher_round)
                .override(Target.SIZE_ORIGINAL);//加载原图
        Glide.with(iv_upload_recor).load(item.getImage()).apply(options).into(iv_upload_recor);
        helper.setText(R.id.tv_upload_record_item_explanation,"截图说明："+item.getRemark());
        helper.setText(R.id.tv_upload_record_item_time,"上传时间："+TimeDateUtil.long2String(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        // Uploader 1 is labeled the order publisher (发单者); every other value is labeled the order
        // taker (接单者).
        helper.setText(R.id.tv_upload_record_item_author,"上传者："+(item.getUploader()==1?"发单者":"接单者"));
        helper.addOnClickListener(R.id.iv_upload_record_item_img);
    }
}
