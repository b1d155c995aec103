/*
 * Lists order types in a spinner, one text row per item, with each item's toString as the label.
 * getView inflates item_spinner_list only when no recycled view is passed in, and keeps the row's
 * TextView in a ViewHolder tag for reuse. getItem returns the bean at the given position, so a
 * selection listener can read the chosen type directly.
 */
package com.belleren.gamegeneration.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.TrainingRecordTypeItemBean;

import java.util.List;

/**
 * 订单类型适配器
 */

public class TrainingTypeListAdapter extends BaseAdapter {

    private Context mContext;
    private final List<TrainingRecordTypeItemBean> mItems;

    private class ViewHolder {

        private TextView textView;

        public ViewHolder(TextView textView) {
            this.textView = textView;
        }
    }

    public TrainingTypeListAdapter(List<TrainingRecordTypeItemBean> items, Context context) {
        this.mItems = items;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A new row is inflated without a parent and its TextView is found once; recycled rows
        // take the same TextView back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_spinner_list,
                    null);
            textView = (TextView) convertView
                    .findViewById(R.id.tv_tinted_spinner);
            convertView.setTag(new ViewHolder(textView));
        } else {
            ViewHolder holderSelected = (ViewHolder) convertView.getTag();
            textView = holderSelected.textView;
        }
        // The bean's own toString decides what the user sees in each row.
        textView.setText(mItems.get(position).toString());
        return convertView;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public TrainingRecordTypeItemBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
