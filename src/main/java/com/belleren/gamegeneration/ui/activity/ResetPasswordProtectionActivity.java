/*
 * Lets the user set a security question and answer for the first time, or change an existing one.
 * initParams builds a fixed list of thirteen questions and reads the stored question id. initData
 * then picks the mode from the cached user's passwordProtectFlag, and it relies on questionItems
 * already being built. The question pickers record the chosen ids, and the confirm button runs
 * checkInput against the locally cached user before sending a map to the presenter. The
 * presenter's success callback writes the new values back into the cached user and closes the
 * screen with RESULT_OK.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.PasswordProtectionQuestionItemBean;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.ResetPasswordProtectionModeImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.ResetPasswordProtectionPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IResetPasswordProtectionView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResetPasswordProtectionActivity extends MyBaseActivity<ResetPasswordProtectionPresenterImpl, ResetPasswordProtectionModeImpl> implements IResetPasswordProtectionView {

    private LinearLayout llOld;
    private TextView etResetPasswordProtectionOldQuestion;
    private EditText etResetPasswordProtectionOldAnswer;
    private LinearLayout llNew;
    private TextView etResetPasswordProtectionNewQuestion;
    private EditText etResetPasswordProtectionNewAnswer;
    private EditText etResetPasswordProtectionAgainAnswer;
    private Button btnResetPasswordProtectionConfirm;
    /**
     * Each question's id equals its position in this list (0 to 12). Picker positions can
     * therefore be looked up with get(options1).
     */
    private List<PasswordProtectionQuestionItemBean> questionItems;
    private OptionsPickerView questionPicker;
    /**
     * This is the id the user claims as their current question. initData defaults it to question
     * 0, and checkInput compares it to oldQuestionId.
     */
    private int selcetedOldId;
    /**
     * This is the id of the question to store. It defaults to question 0 and is sent to the server
     * and saved locally on success.
     */
    private int selcetedNewId;
    /**
     * This is true when no protection is stored yet. In that case checkInput skips every check on
     * the old question and answer.
     */
    private boolean isFristSet;
    /**
     * Filled by checkInput; strNewAnswer is reused by doSetPasswordProtection and by the success
     * callback.
     */
    private String strOldAnswer;
    private String strNewAnswer;
    private String strAgainAnswer;
    /**
     * Read once when the screen starts, so it reflects the cached user at that moment.
     */
    private int oldQuestionId;
    private int newQuestionId;

    @Override
    public void initParams() {
        super.initParams();
        questionItems = new ArrayList<>();
        questionItems.add(new PasswordProtectionQuestionItemBean(0, "您母亲的姓名是？"));
        questionItems.add(new PasswordProtectionQuestionItemBean(1, "您配偶的生日是？"));
        questionItems.add(new PasswordProtectionQuestionItemBean(2, "您的学号（或工号）是？"));
        questionItems.add(new PasswordProtectionQuestionItemBean(3, "您母亲的生日是？"));
        questionItems.add(new PasswordProtectionQuestionItemBean(4, "您高中班主任的名字是？"));
        questionItems.add(new PasswordProtectionQuestionItemBean(5, "您父亲的名字是？"));
        questionItems.add(new PasswordProtectionQuestionItemBean(6, "您小学班主任的名字是？"));
        questionItems.add(new PasswordProtectionQuestionItemBean(7, "您父亲的生日是？"));
        questionItems.add(new PasswordProtectionQuestionItemBean(8, "您配偶的姓名是？"));
        questionItems.add(new PasswordProtectionQuestionItemBean(9, "您初中班主任的名字是？"));
        questionItems.add(new PasswordProtectionQuestionItemBean(10, "您最熟悉的童年好友名字是？"));
        questionItems.add(new PasswordProtectionQuestionItemBean(11, "您最熟悉的学校宿舍室友名字是？"));
        questionItems.add(new PasswordProtectionQuestionItemBean(12, "对您影响最大的人名字是？"));
        oldQuestionId = UserUtil.getLocalUser().getPswProtectionQuestionId();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        llOld = findViewById(R.id.ll_reset_protection_old);
        etResetPasswordProtectionOldQuestion = findViewById(R.id.et_reset_password_protection_old_question);
        etResetPasswordProtectionOldAnswer = findViewById(R.id.et_reset_password_protection_old_answer);
        llNew = findViewById(R.id.ll_reset_protection_new);
        etResetPasswordProtectionNewQuestion = findViewById(R.id.et_reset_password_protection_new_question);
        etResetPasswordProtectionNewAnswer = findViewById(R.id.et_reset_password_protection_new_answer);
        etResetPasswordProtectionAgainAnswer = findViewById(R.id.et_reset_password_protection_again_answer);
        btnResetPasswordProtectionConfirm = findViewById(R.id.btn_reset_password_protection__confirm);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        etResetPasswordProtectionOldQuestion.setOnClickListener(this);
        etResetPasswordProtectionNewQuestion.setOnClickListener(this);
        btnResetPasswordProtectionConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A flag of 2 means protection is already set; it is the same value the success path
        // writes back. Any other value is treated as a first-time setup.
        if (UserUtil.getLocalUser().getPasswordProtectFlag()==2){
            isFristSet=false;
            llOld.setVisibility(View.VISIBLE);
            // The stored question is not preselected. The user must pick the matching question in
            // the old picker, or checkInput rejects the change.
            etResetPasswordProtectionOldQuestion.setText(questionItems.get(0).getQuestionTitle());
            selcetedOldId = questionItems.get(0).getQuestionId();
            etResetPasswordProtectionNewQuestion.setText(questionItems.get(0).getQuestionTitle());
            selcetedNewId = questionItems.get(0).getQuestionId();

        }else {
            isFristSet=true;
            llOld.setVisibility(View.GONE);
            // The old-answer row is hidden in this mode, so only the new question and the two
            // answer fields matter.
            etResetPasswordProtectionNewQuestion.setText(questionItems.get(0).getQuestionTitle());
            selcetedNewId = questionItems.get(0).getQuestionId();
        }
    }

    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("密码保护", Float.parseFloat(this.getResources().getString(R.string.top_center_font)),
                this.getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password_protection;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_reset_password_protection_old_question:
                showQuestionPicker(1);
                break;
            case R.id.et_reset_password_protection_new_question:
                showQuestionPicker(2);
                break;
            case R.id.btn_reset_password_protection__confirm:
                if (checkInput()) {
                    doSetPasswordProtection();
                }
                break;
        }
    }

    /**
     * A type of 1 updates the old-question field and selcetedOldId; any other value updates the
     * new-question field. A fresh picker is built on every click.
     */
    private void showQuestionPicker(final int type) {
        questionPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == 1) {
                    // options1 is a position in questionItems, because setPicker below is given
                    // the same list.
                    etResetPasswordProtectionOldQuestion.setText(questionItems.get(options1).getQuestionTitle());
                    selcetedOldId = questionItems.get(options1).getQuestionId();
                } else {
                    etResetPasswordProtectionNewQuestion.setText(questionItems.get(options1).getQuestionTitle());
                    selcetedNewId = questionItems.get(options1).getQuestionId();
                }
            }
        })
                .setSubmitColor(this.getResources().getColor(R.color.eyou_commonColor_text_blue))
                .setCancelColor(this.getResources().getColor(R.color.gray_8f))//取消按钮文字颜色
                .build();
        questionPicker.setPicker(questionItems);
        questionPicker.show();
    }

    /**
     * Checks run in order and stop at the first failure, showing a toast. For example, with stored
     * question 3 and the old picker left at question 0, a correct answer still fails at the id
     * check.
     */
    private boolean checkInput() {
        // Answers are trimmed, so surrounding spaces are ignored both when comparing and when
        // saving.
        strOldAnswer = etResetPasswordProtectionOldAnswer.getText().toString().trim();
        strNewAnswer = etResetPasswordProtectionNewAnswer.getText().toString().trim();
        strAgainAnswer = etResetPasswordProtectionAgainAnswer.getText().toString().trim();
        if (!isFristSet){
            // The old answer is checked against the locally cached user, not the server. The
            // comparison is exact and case-sensitive.
            String answer = UserUtil.getLocalUser().getPswProtectionAnswer();
            if (CommonUtil.isEmpty(strOldAnswer)){
                ToastUtils.TextToast(instences,"请输入旧密保答案！");
                return false;
            }
            // A wrong question and a wrong answer show the same message, so the user is not told
            // which one failed.
            if (selcetedOldId!=oldQuestionId){
                ToastUtils.TextToast(instences,"旧密保答案错误！");
                return false;
            }
            if (!strOldAnswer.equals(answer)){
                ToastUtils.TextToast(instences,"旧密保答案错误！");
                return false;
            }
        }
        if (CommonUtil.isEmpty(strNewAnswer)){
            ToastUtils.TextToast(instences,"请输入新密保答案！");
            return false;
        }
        if (CommonUtil.isEmpty(strAgainAnswer)){
            ToastUtils.TextToast(instences,"请输入确认新密保答案！");
            return false;
        }

        // Exact comparison of the two trimmed new answers; "abc" and "abc " match after trim.
        if (!strNewAnswer.equals(strAgainAnswer)){
            ToastUtils.TextToast(instences,"两次输入的新密保答案不一致！");
            return false;
        }
        return true;
    }

    /**
     * The flag is always sent as 2, marking protection as set, together with the new question id
     * and answer. Nothing is sent if the presenter is null.
     */
    private void doSetPasswordProtection() {
        if (mPresenter!=null){
            Map<String, String> map = new HashMap<>();
            map.put("passwordProtectFlag","2");
            map.put("pswProtectionQuestionId",String.valueOf(selcetedNewId));
            map.put("pswProtectionAnswer",strNewAnswer);
            mPresenter.doUpDateUserDetails(map);
        }
    }

    @Override
    public void showResetPasswordProtectionData(BaseBean resetPasswordProtectionBean) {
        // Only a non-null data payload counts as success. With null data nothing happens: no
        // toast, no local update, and the screen stays open.
        if (resetPasswordProtectionBean.getData()!=null){
            ToastUtils.TextToast("设置成功");
            // Mirroring the new values into the cached user makes the next visit start in change
            // mode and check against the new question and answer.
            UserDetailsBean localUser = UserUtil.getLocalUser();
            localUser.setPasswordProtectFlag(2);
            localUser.setPswProtectionQuestionId(selcetedNewId);
            localUser.setPswProtectionAnswer(strNewAnswer);
            UserUtil.saveUser2Local(localUser);
            // RESULT_OK lets a caller that started this screen for a result know the protection
            // was saved.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showResetPasswordProtectionDataError(String msg) {
        // The screen stays open, so the user can retry with the inputs unchanged.
        ToastUtils.TextToast(instences,msg);
    }

    @Override
    public void showError(String errorMsg, String errCode) {
        ToastUtils.TextToast(instences,errorMsg);
    }

    /**
     * The msg argument is ignored; only the base-class dialog is shown.
     */
    @Override
    public void showLoading(String msg) {
        showDialog();
    }

    @Override
    public void closeLoading(String msg) {
        dismisDialog();
    }
}
