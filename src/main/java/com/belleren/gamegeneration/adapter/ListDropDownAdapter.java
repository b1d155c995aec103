/*
 * Adapter for the order sort drop-down. Each OrderByInfoBean shows its name, and the row at
 * checkItemPosition is drawn in orange while the others use the shallow blue. setCheckItem moves
 * the highlight and redraws the list. Rows reuse recycled views through a ViewHolder kept in the
 * view's tag.
 */
package com.belleren.gamegeneration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.OrderByInfoBean;

import java.util.List;

/**
 * 排序方式下拉列表，选中项文字高亮
 */
public class ListDropDownAdapter extends BaseAdapter {
    private Context context;//上下文
    private List<OrderByInfoBean> list;//数据
    /**
     * Starts at 0, so the first row is highlighted until setCheckItem is called; a position
     * outside the list highlights no row.
     */
    private int checkItemPosition = 0;//选中项

    public ListDropDownAdapter(Context context, List<OrderByInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder as tag, so the TextView lookup runs once
        // per inflated row.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.mText.setText(list.get(position).getName());
        holder.mText.setTextColor(context.getResources().getColor(checkItemPosition == position
                ? R.color.eyou_common_orange_color : R.color.eyou_commonColor_text_blue_shallow));
        return view;
    }

    static class ViewHolder {
        TextView mText;

        ViewHolder(View view) {
            mText = view.findViewById(R.id.text);
        }
    }
}
