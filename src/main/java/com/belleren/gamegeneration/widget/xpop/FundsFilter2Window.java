/*
 * Lets the user pick a date range for a funds filter in an XPopup partial-shadow popup, either by
 * preset or by hand, and reports it on confirm. Three radio buttons fill the start and end text
 * views with today, the last seven days or the last thirty days, and record that choice in
 * dayFlag. The two date rows open a DatePickerDialog that overwrites one text view. Clean restores
 * the seven-day default, and confirm passes dayFlag with both displayed strings to the listener,
 * then dismisses. The text views are the only store of the chosen dates.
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

import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.belleren.gamegeneration.R;

import java.util.Calendar;

public class FundsFilter2Window extends PartShadowPopupView implements View.OnClickListener {
    private FundsFilter2WindowDialogClick listener;

    private RadioButton rbToday;
    private RadioButton rbWeek;
    private RadioButton rbMonth;

    private LinearLayout llStartDate;
    private TextView tvStartDate;
    private LinearLayout llEndDate;
    private TextView tvEndDate;
    private TextView tvClean;
    private TextView tvConfirm;

    /**
     * Preset code sent on confirm: 1 for today, 2 for the last seven days, 3 for the last thirty
     * days. Picking a date by hand does not change it.
     */
    private int dayFlag;

    public FundsFilter2Window(Context context) {
        super(context);
    }

    public void setListener(FundsFilter2WindowDialogClick listener) {
        this.listener = listener;
    }

    //自动执行的，初始化操作
    @Override
    protected void onCreate() {
        super.onCreate();
        // initView has to come before initEvent, which attaches listeners to the views that
        // initView finds.
        initParams();
        initView();
        initEvent();
    }

    private void initParams(){
        dayFlag = 2;
    }

    private void initView(){
        rbToday = findViewById(R.id.rb_funds_filter2_today);
        rbWeek = findViewById(R.id.rb_funds_filter2_week);
        rbMonth = findViewById(R.id.rb_funds_filter2_month);

        llStartDate = findViewById(R.id.ll_funds_filter2_select_start_date);
        tvStartDate = findViewById(R.id.tv_funds_filter2_select_start_date);
        llEndDate = findViewById(R.id.ll_funds_filter2_select_end_date);
        tvEndDate = findViewById(R.id.tv_funds_filter2_select_end_date);
        tvClean = findViewById(R.id.tv_pop_funds_filter2_clean);
        tvConfirm = findViewById(R.id.tv_pop_funds_filter2_confirm);

        //默认七天，前面都是负数
        tvStartDate.setText(TimeDateUtil.beforeAfterDate(-6,"yyyy-MM-dd"));
        tvEndDate.setText(TimeDateUtil.getDate("yyyy-MM-dd"));


    }
    private void initEvent(){
        rbToday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button acts; the unchecked button's callback receives
                // false and does nothing.
                if (isChecked){
                    tvStartDate.setText(TimeDateUtil.getDate("yyyy-MM-dd"));
                    tvEndDate.setText(TimeDateUtil.getDate("yyyy-MM-dd"));
                    dayFlag = 1;
                }
            }
        });
        rbWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    tvStartDate.setText(TimeDateUtil.beforeAfterDate(-6,"yyyy-MM-dd"));
                    tvEndDate.setText(TimeDateUtil.getDate("yyyy-MM-dd"));
                    dayFlag = 2;
                }
            }
        });
        rbMonth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // An offset of -29 gives a thirty-day span that includes today.
                    tvStartDate.setText(TimeDateUtil.beforeAfterDate(-29,"yyyy-MM-dd"));
                    tvEndDate.setText(TimeDateUtil.getDate("yyyy-MM-dd"));
                    dayFlag = 3;
                }
            }
        });
        llStartDate.setOnClickListener(this);
        llEndDate.setOnClickListener(this);
        tvClean.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    //返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pop_funds_filter2_dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the four views registered in initEvent reach this method; any other id falls
        // through with no action.
        switch (v.getId()){
            case R.id.ll_funds_filter2_select_start_date://选择起始日期
                showSelectDateDialog(1);
                break;
            case R.id.ll_funds_filter2_select_end_date://选择结束日期
                showSelectDateDialog(2);
                break;
            case R.id.tv_pop_funds_filter2_clean://清空
                cleanDate();
                break;
            case R.id.tv_pop_funds_filter2_confirm://确定
                doConfirm();
                break;
        }
    }
    /**
     * A type of 1 writes the start date and any other value writes the end date; the picker opens
     * on the current date, not on the date already shown.
     */
    private void showSelectDateDialog(final int type){
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        //参数一为上下文参数，参数二为DataSetListener对象,3,4,5分别对应为
        //初始化年，月，日，此处以当前日期作为默认时间
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    //月份从0-11,实际月份应该+1
                    String str = i + "-" + (i1 < 9 ? "0" + (i1 + 1) : "" + (i1 + 1)) + "-" + (i2 < 10 ? "0" +i2 : "" + i2) + "  ";
                    if (type == 1){//起始日期
                        tvStartDate.setText(str);
                    }else{//结束日期
                        tvEndDate.setText(str);
                    }
                }
            },year,month,day);
        datePickerDialog.show();
    }
    private void cleanDate(){
        rbToday.setChecked(false);
        // Checking rbWeek fires its listener only if it was not already checked, so the texts and
        // dayFlag are also set directly to reach the same seven-day state either way.
        rbWeek.setChecked(true);
        rbMonth.setChecked(false);
        tvStartDate.setText(TimeDateUtil.beforeAfterDate(-6,"yyyy-MM-dd"));
        tvEndDate.setText(TimeDateUtil.getDate("yyyy-MM-dd"));
        dayFlag = 2;
    }
    private void doConfirm(){
        if (listener != null) {
            // Passes the displayed texts as they stand; no check is made that the start date comes
            // before the end date.
            listener.onConfirm(dayFlag,tvStartDate.getText().toString(),tvEndDate.getText().toString());
        }
        dismiss();
    }


    public interface FundsFilter2WindowDialogClick {
        void onConfirm(int dayFlag, String startTime,String endTime);
    }
}
