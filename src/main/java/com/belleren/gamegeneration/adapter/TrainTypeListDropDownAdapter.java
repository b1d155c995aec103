/*
 * Backs a drop-down list of train types, inflating one row per entry of the constructor's list and
 * showing its type name. setCheckItem stores the picked position and calls notifyDataSetChanged,
 * so the next getView pass through fillValue paints that row in the highlight color and every
 * other row in the normal color.
 */
package com.belleren.gamegeneration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.TrainTypeInfoBean;

import java.util.List;

public class TrainTypeListDropDownAdapter extends BaseAdapter {
    private Context context;//上下文
    private List<TrainTypeInfoBean> list;//数据
    /**
     * Starts at 0, so the first row shows as picked until setCheckItem is called; -1 turns off all
     * coloring in fillValue.
     */
    private int checkItemPosition = 0;//选中项

    public TrainTypeListDropDownAdapter(Context context, List<TrainTypeInfoBean> list) {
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
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ListDropDownAdapter.ViewHolder holder;
        // A recycled row already carries its holder in the tag, so findViewById runs only once per
        // inflated view.
        if (view != null) {
            holder = (ListDropDownAdapter.ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            holder = new ListDropDownAdapter.ViewHolder(view);
            view.setTag(holder);
        }
        fillValue(position, holder);
        return view;
    }



    private void fillValue(int position, ListDropDownAdapter.ViewHolder holder) {
        holder.mText.setText(list.get(position).getTypeName());
        // With -1 neither color nor background is set, so a recycled row keeps whatever styling it
        // had before.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                // Only the picked row gets the orange text color; both branches set the same
                // background.
                holder.mText.setTextColor(context.getResources().getColor(R.color.eyou_common_orange_color));
                holder.mText.setBackgroundResource(R.color.eyou_common_item_background);
            } else {
                holder.mText.setTextColor(context
                        .getResources()
                        .getColor(R.color.eyou_commonColor_text_blue_shallow));
                holder.mText.setBackgroundResource(R.color.eyou_common_item_background);
            }
        }
    }



    static class ViewHolder {
        TextView mText;

        ViewHolder(View view) {
            mText = view.findViewById(R.id.text);
        }
    }
}
