/*
 * Shows a list of local pictures. Each PictureBean's image_url is treated as a file path, turned
 * into a file Uri and loaded into the row's image with Glide. The host supplies the list through
 * setDatas and can add an OnItemClickLitener. A tap on a row reports its position and path, while
 * a tap on the delete icon reports only the position and leaves removal to the listener. Until
 * setDatas gets a non-null list, the adapter shows zero items.
 */
package com.belleren.gamegeneration.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.PictureBean;
import com.belleren.gamegeneration.widget.RatioImageView;

import java.io.File;
import java.util.List;

/**
 * 功能描述：选择图片列表适配器
 */
public class PictureListAdapter extends RecyclerView.Adapter<PictureListAdapter.PictureViewHolder> {

    /**
     * Stays null until setDatas receives a non-null list, and getItemCount treats null as empty.
     */
    private List<PictureBean> datas;
    private Context mContext;
    /**
     * Rows bound while this is null get no click listeners, and they stay without them until they
     * are bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position, String imgPath);

        void onItemDeleteClick(View view, int position);
    }

    public PictureListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the item view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_img_input_picture_list, parent, false);
        PictureViewHolder mHolder = new PictureViewHolder(view);
        return mHolder;
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        RatioImageView ivImg;
        ImageView ivDelete;

        public PictureViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.live_rl_live_img_input_item);
            ivImg = itemView.findViewById(R.id.live_iv_live_img_input_item_picture);
            ivDelete = itemView.findViewById(R.id.live_iv_live_img_input_item_picture_delete);
        }
    }

    @Override
    public void onBindViewHolder(final PictureViewHolder holder, int position) {
        // The value is used as a local file path rather than a web address, so Uri.fromFile builds
        // a file Uri from it.
        final String imgUrl = datas.get(position).getImage_url();
        File imgFile = new File(imgUrl);
        Uri uri = Uri.fromFile(imgFile);
        Glide.with(mContext).load(uri).into(holder.ivImg);

        if (mOnItemClickLitener != null) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows items that moved without being rebound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemLayout, pos, imgUrl);
                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemDeleteClick(holder.ivDelete, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setDatas(List<PictureBean> data) {
        // A null list is ignored, so the previous data and display stay. The list is stored by
        // reference, not copied.
        if (data != null) {
            this.datas = data;
            notifyDataSetChanged();
        }
    }
}
