/*
 * Shows grouped, selectable labels in a GridLayout. setGridData copies the groups and adds, for
 * each one, a title that starts a new full-width row, then one label per tab. It records each
 * group's labels in labelViews at the same index as the group in gridData, with labels in the same
 * order as bean.getTabs(). A selection lives only in each label's selected state, which also
 * drives its colours. getLabelData reads that state back through the two parallel lists. The flags
 * are read later: mulEnable on each click and defaultFirst on each resetData, which setGridData
 * also calls.
 */
package com.belleren.gamegeneration.widget.lablefilter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belleren.gamegeneration.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Label chooser: for each FilterBean a title row, then its tabs as labels in rows of
 * getColumnCount() cells. Labels are chosen one per group, or several when setMulEnable(true);
 * getLabelData returns the chosen ones as "group name-tab name".
 */
public class TypeLabelGridLayout extends GridLayout {
    /**
     * Changing this affects later clicks only; labels already selected stay selected.
     */
    private boolean mulEnable = false;//是否可多选
    /**
     * Takes effect at the next resetData or setGridData.
     */
    private boolean defaultFirst = false;//是否默认选中每组第一个
    private final List<FilterBean> gridData = new ArrayList<>();
    /**
     * Index g holds the label views of gridData's group g, in tab order. getLabelData depends on
     * this pairing.
     */
    private final List<List<TextView>> labelViews = new ArrayList<>();//每组的标签控件

    public TypeLabelGridLayout(Context context) {
        super(context);
    }

    public TypeLabelGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMulEnable(boolean mulEnable) {
        this.mulEnable = mulEnable;
    }

    public void setDefaultFirst(boolean defaultFirst) {
        this.defaultFirst = defaultFirst;
    }

    /**
     * 设置分组数据并重建标签，选中状态回到默认
     */
    public void setGridData(List<FilterBean> data) {
        // The caller clears and refills its own list, so a copy is kept.
        gridData.clear();
        gridData.addAll(data);
        // Clears both the views and their index so the old labels can no longer be selected or
        // read.
        removeAllViews();
        labelViews.clear();
        int margin = dp2px(5);
        for (FilterBean bean : gridData) {
            TextView title = new TextView(getContext());
            title.setText(bean.getTypeName());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setTextColor(ContextCompat.getColor(getContext(), R.color.common_top_view_title_text_color));
            // The column spec starts at column 0 and spans every column, so the title fills a row
            // of its own and the next label starts a new row. With 4 columns, the span is 4.
            LayoutParams titleParams = new LayoutParams(spec(UNDEFINED), spec(0, getColumnCount()));
            titleParams.setMargins(margin, margin * 2, margin, margin);
            addView(title, titleParams);

            final List<TextView> labels = new ArrayList<>();
            for (FilterBean.TableMode tab : bean.getTabs()) {
                final TextView label = createLabel(tab.getName());
                label.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gets the label list of its own group, so a single-choice click only
                        // clears labels in that group.
                        onLabelClick(labels, label);
                    }
                });
                // Width 0 with column weight 1 makes the labels share the row evenly; with 4
                // columns, each label gets a quarter, less margins.
                LayoutParams labelParams = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
                labelParams.width = 0;
                labelParams.setMargins(margin, margin, margin, margin);
                addView(label, labelParams);
                labels.add(label);
            }
            labelViews.add(labels);
        }
        // Applies the default selection to the new labels.
        resetData();
    }

    private TextView createLabel(String name) {
        TextView label = new TextView(getContext());
        label.setText(name);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setPadding(0, dp2px(6), 0, dp2px(6));
        // 选中：蓝底白字；未选中：灰底黑字
        StateListDrawable background = new StateListDrawable();
        // The selected state is listed first because the empty set matches every state and would
        // hide it if it came first.
        background.addState(new int[]{android.R.attr.state_selected},
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.eyou_commonColor_text_blue)));
        background.addState(new int[]{},
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.eyou_common_background)));
        label.setBackground(background);
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(getContext(), R.color.eyou_commonColor_text_white),
                        ContextCompat.getColor(getContext(), R.color.common_top_view_title_text_color)}));
        return label;
    }

    // 多选时切换选中；单选时只选中被点的标签
    private void onLabelClick(List<TextView> groupLabels, TextView label) {
        if (mulEnable) {
            // In multi-choice mode, tapping a selected label unselects it, so a group may end with
            // nothing selected.
            label.setSelected(!label.isSelected());
        } else {
            for (TextView other : groupLabels) {
                // In single-choice mode, tapping the selected label again keeps it selected.
                other.setSelected(other == label);
            }
        }
    }

    /**
     * 清除选择；setDefaultFirst(true) 时每组重新选中第一个
     */
    public void resetData() {
        for (List<TextView> labels : labelViews) {
            for (int i = 0; i < labels.size(); i++) {
                // With defaultFirst set, label 0 of each group is selected and the rest are
                // cleared. Otherwise every label is cleared.
                labels.get(i).setSelected(defaultFirst && i == 0);
            }
        }
    }

    /**
     * @return 按分组顺序的已选标签，格式为 "分组名称-标签名称"
     */
    public List<String> getLabelData() {
        List<String> result = new ArrayList<>();
        for (int group = 0; group < labelViews.size(); group++) {
            List<TextView> labels = labelViews.get(group);
            // Same index as labelViews, so label i is tab i of this group.
            FilterBean bean = gridData.get(group);
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).isSelected()) {
                    // Example: group "Mode" with tab "Ranked" selected gives "Mode-Ranked".
                    result.add(bean.getTypeName() + "-" + bean.getTabs().get(i).getName());
                }
            }
        }
        return result;
    }

    private int dp2px(float dp) {
        // The cast truncates: 5dp at density 1.5 gives 7.5, stored as 7px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
