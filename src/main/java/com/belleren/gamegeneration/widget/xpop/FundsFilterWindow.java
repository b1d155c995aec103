/*
 * Builds a drop-down filter panel for fund records: a date range set by three preset radio buttons
 * or by a date picker for either end, plus one type chosen from a three-column grid of thirteen
 * entries with ids 0 to 12. onCreate runs initParams, initView and initEvent in that order,
 * because the adapter needs mDatas and the listeners need the views looked up in initView. The
 * radio listeners, the picker and the grid clicks all write to shared state: dayFlag, typeId and
 * the two date TextViews, which cleanDate resets. Confirming sends that state, with the dates read
 * back as text, to the registered callback and then dismisses.
 */
package com.belleren.gamegeneration.widget.xpop;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.FundsFilterListAdapter;
import com.belleren.gamegeneration.bean.FundsFilterItemBean;
import com.belleren.gamegeneration.widget.recycleviewDivider.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FundsFilterWindow extends PartShadowPopupView implements View.OnClickListener {
    private Context mContext;

    /**
     * Set to 1, 2 or 3 only by the today, week and month buttons, and to 2 by initParams and
     * cleanDate; picking a date by hand leaves it unchanged.
     */
    private int dayFlag;   // 日期筛选
    /**
     * Holds the filter id of the last tapped grid entry; it is 0 until one is tapped and again
     * after cleanDate.
     */
    private int typeId;    // 类型筛选

    private RadioButton rbToday;     // 今天
    private RadioButton rbWeek;      // 近一周
    private RadioButton rbMonth;     // 近一月
    private LinearLayout llStartDate;  // 开始日期
    private TextView tvStartDate;
    private LinearLayout llEndDate;    // 结束日期
    private TextView tvEndDate;

    private List<FundsFilterItemBean> mDatas;
    private FundsFilterListAdapter mAdapter;
    private RecyclerView typeList;

    private TextView tvClean;
    private TextView tvConfirm;

    /**
     * May stay null; doConfirm then only dismisses.
     */
    private FundsFilterWindowDialogClick listener;

    public FundsFilterWindow(Context context) {
        super(context);
        mContext = context;
    }

    public void setListener(FundsFilterWindowDialogClick listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initParams();
        initView();
        initEvent();
    }

    private void initParams() {
        mDatas = new ArrayList<>();
        mDatas.add(new FundsFilterItemBean(0, "全部"));
        mDatas.add(new FundsFilterItemBean(1, "充值"));
        mDatas.add(new FundsFilterItemBean(2, "提现"));
        mDatas.add(new FundsFilterItemBean(3, "平台返利"));
        mDatas.add(new FundsFilterItemBean(4, "获赔保证金"));
        mDatas.add(new FundsFilterItemBean(5, "赔偿保证金"));
        mDatas.add(new FundsFilterItemBean(6, "发单结算"));
        mDatas.add(new FundsFilterItemBean(7, "接单结算"));
        mDatas.add(new FundsFilterItemBean(8, "支付部分代练费"));
        mDatas.add(new FundsFilterItemBean(9, "获取部分代练费"));
        mDatas.add(new FundsFilterItemBean(10, "资金调整"));
        mDatas.add(new FundsFilterItemBean(11, "资金返还"));
        mDatas.add(new FundsFilterItemBean(12, "现金券"));

        // This default matches the week preset, and initView fills the dates with the same -6
        // offset that the week button uses.
        dayFlag = 2;
        typeId = 0;
    }

    private void initView() {
        rbToday = findViewById(R.id.rb_funds_filter_today);
        rbWeek = findViewById(R.id.rb_funds_filter_week);
        rbMonth = findViewById(R.id.rb_funds_filter_month);

        llStartDate = findViewById(R.id.ll_funds_filter_select_start_date);
        tvStartDate = findViewById(R.id.tv_funds_filter_select_start_date);
        llEndDate = findViewById(R.id.ll_funds_filter_select_end_date);
        tvEndDate = findViewById(R.id.tv_funds_filter_select_end_date);

        typeList = findViewById(R.id.rv_funds_filter_type_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        typeList.setLayoutManager(gridLayoutManager);
        // The 3 here repeats the column count given to the GridLayoutManager above.
        typeList.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        mAdapter = new FundsFilterListAdapter(R.layout.item_funds_filter_list, mDatas);
        typeList.setAdapter(mAdapter);

        mAdapter.setDefaultData();

        tvClean = findViewById(R.id.tv_pop_funds_filter_clean);
        tvConfirm = findViewById(R.id.tv_pop_funds_filter_confirm);

        // The start text comes from TimeDateUtil.beforeAfterDate with -6 and the end text from
        // today's date, so both fields show values before any button fires.
        tvStartDate.setText(TimeDateUtil.beforeAfterDate(-6, "yyyy-MM-dd"));
        tvEndDate.setText(TimeDateUtil.getDate("yyyy-MM-dd"));
    }

    private void initEvent() {
        rbToday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking also calls the listener, with false; only the check updates the dates
                // and dayFlag.
                if (isChecked) {
                    tvStartDate.setText(TimeDateUtil.getDate("yyyy-MM-dd"));
                    tvEndDate.setText(TimeDateUtil.getDate("yyyy-MM-dd"));
                    dayFlag = 1;
                }
            }
        });
        rbWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvStartDate.setText(TimeDateUtil.beforeAfterDate(-6, "yyyy-MM-dd"));
                    tvEndDate.setText(TimeDateUtil.getDate("yyyy-MM-dd"));
                    dayFlag = 2;
                }
            }
        });
        rbMonth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Uses -29 with today as the end, against -6 for the week preset.
                    tvStartDate.setText(TimeDateUtil.beforeAfterDate(-29, "yyyy-MM-dd"));
                    tvEndDate.setText(TimeDateUtil.getDate("yyyy-MM-dd"));
                    dayFlag = 3;
                }
            }
        });

        llStartDate.setOnClickListener(this);
        llEndDate.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas directly, so the grid order must stay the same as
                // the list order built in initParams.
                typeId = mDatas.get(position).getFilterId();
            }
        });
        tvClean.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }


    public void onClick(View view) {
        // Only the four views registered in initEvent reach here; any other id falls through with
        // no effect.
        switch (view.getId()) {
            case R.id.ll_funds_filter_select_start_date:
                showSelectDateDialog(1);
                break;
            case R.id.ll_funds_filter_select_end_date:
                showSelectDateDialog(2);
                break;
            case R.id.tv_pop_funds_filter_clean:
                cleanDate();
                break;
            case R.id.tv_pop_funds_filter_confirm:
                doConfirm();
                break;
        }
    }

    private void showSelectDateDialog(int type) {
        // The picker always opens on today's date, not on the date already shown in the field.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH);// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String strMonth;
                        // monthOfYear is zero-based, so values 0 to 8 (months 1 to 9) get a
                        // leading zero; for example, monthOfYear 2 with dayOfMonth 5 gives
                        // "-03-05".
                        if (monthOfYear < 9) {
                            strMonth = "0" + (monthOfYear + 1);
                        } else {
                            strMonth = "" + (monthOfYear + 1);
                        }
                        String strDay;
                        if (dayOfMonth < 10) {
                            strDay = "0" + dayOfMonth;
                        } else {
                            strDay = "" + dayOfMonth;
                        }
                        // This text ends in two spaces, which doConfirm passes to the listener
                        // unchanged; the preset dates have no trailing spaces.
                        String str = year + "-" + strMonth + "-" + strDay + "  ";

                        // Type 1 means the start field and any other value means the end field;
                        // onClick passes only 1 or 2.
                        if (type == 1) {
                            tvStartDate.setText(str);
                        } else {
                            tvEndDate.setText(str);
                        }
                    }
                }
                , mYear, mMonth, mDay).show();
    }

    /**
     * Checking the week button fires its listener, which resets both dates to the last 7 days. If
     * it is already checked no change fires, so both dates are also set here.
     */
    private void cleanDate() {
        rbToday.setChecked(false);
        rbWeek.setChecked(true);
        rbMonth.setChecked(false);
        typeId = 0;
        dayFlag = 2;
        tvStartDate.setText(TimeDateUtil.beforeAfterDate(-6, "yyyy-MM-dd"));
        tvEndDate.setText(TimeDateUtil.getDate("yyyy-MM-dd"));
    }

    private void doConfirm() {
        if (listener != null) {
            // The dates are read from the TextViews at confirm time, so the listener gets whatever
            // the last preset or picker wrote.
            listener.onConfirm(dayFlag, tvStartDate.getText().toString(), tvEndDate.getText().toString(), typeId);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout supplies every id looked up in initView.
        return R.layout.view_pop_funds_filter_dialog;
    }

    /**
     * onConfirm receives dayFlag 1 to 3, the start and end text, and the selected filter id.
     */
    public interface FundsFilterWindowDialogClick {
        // 确认
        void onConfirm(int dayFlag, String sTime, String eTime, int typeId);
    }
}
