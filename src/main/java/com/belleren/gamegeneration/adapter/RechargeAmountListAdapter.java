/*
 * Shows recharge amounts as radio buttons, keeping single selection in the adapter itself.
 * mSelectedItem holds the chosen position, and each bind checks only the row at that position. A
 * click updates the selection, redraws all rows and reports the amount and position to the
 * listener. resetData clears the choice.
 */
package com.belleren.gamegeneration.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.RechargeAmountBean;

import java.util.List;

/**
 * 功能描述：充值金额列表适配器
 */
public class RechargeAmountListAdapter extends BaseQuickAdapter<RechargeAmountBean, BaseViewHolder> {

    private OnItemClickListener mListener;
    /**
     * -1 means nothing is selected, since no layout position equals it.
     */
    private int mSelectedItem = -1;

    public RechargeAmountListAdapter(int layoutResId, List<RechargeAmountBean> data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, RechargeAmountBean item) {
        RadioButton viewById = helper.getView(R.id.rv_recharge_amount_list_money);
        int position = helper.getLayoutPosition();
        viewById.setText(item.getMoney() + "元");
        viewById.setChecked(position == mSelectedItem);
        // The bound position is stored on the button so the click handler reads the row it was
        // bound for.
        viewById.setTag(position);
        viewById.setOnClickListener(view -> {
            mSelectedItem = (Integer) view.getTag();
            // Redrawing every row is what unchecks the previously selected button, because each
            // bind compares its position with mSelectedItem again.
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onItemClick(item.getMoney(), position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(String amount, int position);
    }

    public void resetData() {
        mSelectedItem = -1;
        notifyDataSetChanged();
    }
}
