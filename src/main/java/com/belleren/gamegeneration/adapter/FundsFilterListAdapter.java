/*
 * Shows fund filter names as radio buttons, with at most one of them checked. mSelectedItem holds
 * the checked row index, and convert checks the button whose layout position equals it. A tap
 * stores the new index, rebinds every row through notifyDataSetChanged, and then reports the
 * filter name and position to the optional OnItemClickListener. resetData and setDefaultData set
 * the index directly from outside.
 */
package com.belleren.gamegeneration.adapter;

import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.FundsFilterItemBean;

import java.util.List;

public class FundsFilterListAdapter extends BaseQuickAdapter<FundsFilterItemBean, BaseViewHolder> {
    private  OnItemClickListener  mListener;
    /**
     * Index of the checked row. The value -1 means none is checked, since no layout position is
     * negative.
     */
    private int mSelectedItem = -1;
    public FundsFilterListAdapter(int layoutResId, @Nullable List<FundsFilterItemBean> data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(FundsFilterListAdapter.OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, FundsFilterItemBean item) {
        //获取到内部控件
        RadioButton rb_funds_filter_item_title = helper.getView(R.id.rb_funds_filter_item_title);
        int position = helper.getLayoutPosition();
        rb_funds_filter_item_title.setText(item.getFilterName());
        //单选
        rb_funds_filter_item_title.setChecked(position == mSelectedItem);
        // The tag carries the position this view was bound for, so the click handler can read it
        // back from the view.
        rb_funds_filter_item_title.setTag(position);
        // Tapping row 2 sets mSelectedItem to 2 and rebinds all rows. The row that was checked
        // before then unchecks, and only row 2 shows checked.
        rb_funds_filter_item_title.setOnClickListener(v -> {
            // 获取当前的position
            int currentPos = (int) v.getTag();
            // 更改选中条目索引，然后更新界面
            mSelectedItem = currentPos;
            // 更新界面
            notifyDataSetChanged();
            // The listener is optional; without one, a tap only moves the checked row.
            if (mListener != null) {
                mListener.onItemClick(item.getFilterName(), position);
            }
        });
    }
    public interface OnItemClickListener{
        void onItemClick(String filterName,int position);
    }

    /**
     * 清除选中状态
     */
    public void resetData(){
        mSelectedItem=-1;
        notifyDataSetChanged();
    }/**
     * 默认选中第一项
     */
    public void setDefaultData(){
        mSelectedItem=0;
        notifyDataSetChanged();
    }
}
