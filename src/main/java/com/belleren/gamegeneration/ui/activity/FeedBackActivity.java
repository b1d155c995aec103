/*
 * Lets the user write feedback, optionally prefilled from the "input" extra, attach up to four
 * pictures from the album, and submit everything as one multipart request through the presenter.
 * pDatas is the single list of attached pictures. onActivityResult appends to it and the adapter's
 * delete callback removes from it. After each change the adapter is reset and changeAddBtnState
 * hides the add tile once four pictures are attached. doSubmit turns the text and each picture
 * file into request bodies keyed for a multipart form, and the presenter answers through
 * showFeedBackData or the error callbacks.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.PictureListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.PictureBean;
import com.belleren.gamegeneration.mvp.impl.model.FeedBackModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.FeedBackPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IFeedBackView;
import com.belleren.gamegeneration.utils.PictureUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedBackActivity extends MyBaseActivity<FeedBackPresenterImpl, FeedBackModelImpl> implements IFeedBackView {

    /**
     * Prefill text from the launching intent; initData copies it into the input, so it must be
     * read in initParams first.
     */
    private String strInput;
    private String strFeedBackContent;

    /**
     * Holds the text the watcher sees before each change; afterTextChanged uses its length for the
     * counter and for the 180-character limit.
     */
    private CharSequence temp;

    private EditText etInput;
    private TextView tvInputCount;
    private Button btnSubmit;
    private RecyclerView rvPicture;
    private PictureListAdapter pAdapter;

    private List<PictureBean> pDatas;
    private RelativeLayout rlAdd;

    @Override
    public void initParams() {
        super.initParams();
        pDatas = new ArrayList<>();
        if (getIntent() != null) {
            strInput = getIntent().getStringExtra("input");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        etInput = findViewById(R.id.et_feedback_input);
        tvInputCount = findViewById(R.id.tv_feedback_input_text_count);
        btnSubmit = findViewById(R.id.btn_feedback_submit);
        rvPicture = findViewById(R.id.rv_feedback_img_input_picture_list);
        pAdapter = new PictureListAdapter(this);
        // A single span in a horizontal grid gives one row of thumbnails that scrolls sideways.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        rvPicture.setLayoutManager(linearLayoutManager);
        rvPicture.setAdapter(pAdapter);
        // The adapter receives pDatas itself, and every later change calls setDatas again to
        // refresh the row.
        pAdapter.setDatas(pDatas);
        rlAdd = findViewById(R.id.rl_feedback_img_input_add);
    }

    @Override
    public void setStatusBar() {
        int colorResIdTest = getResources().getColor(R.color.eyou_common_background);
        StatusBarUtil.setColor(FeedBackActivity.this, colorResIdTest, 0);
    }

    @Override
    public void initData() {
        if (!CommonUtil.isEmpty(strInput)) {
            etInput.setText(strInput);
        }
    }

    @Override
    public void initEvent() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvInputCount.setText("" + temp.length());
                // The limit is 180 characters: longer text is cut to its first 180 and the cursor
                // is moved to the end; setText fires this watcher again for the shortened text.
                if (temp.length() > 180) {
                    etInput.setText(editable.toString().substring(0, 180));
                    etInput.setSelection(180);
                }
            }
        });
        btnSubmit.setOnClickListener(this);
        rlAdd.setOnClickListener(this);

        pAdapter.setOnItemClickLitener(new PictureListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String source) {

            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // position comes from the adapter over pDatas, so it indexes the same list;
                // dropping below four pictures brings the add tile back.
                pDatas.remove(position);
                pAdapter.setDatas(pDatas);
                changeAddBtnState();
            }
        });
    }

    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("建议反馈", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color));
        tabTopView.setActionText("反馈记录", 13f, getResources().getColor(R.color.common_top_view_title_text_color));
        tabTopView.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This startActivity takes a Class, so it is the base activity's helper rather
                // than the framework method that takes an Intent.
                FeedBackActivity.this.startActivity(FeedbackRecordActivity.class);
            }
        });
        tabTopView.setBack();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_feedback_submit:
                doSubmit();
                break;
            case R.id.rl_feedback_img_input_add:
                // The album result comes back through onActivityResult with
                // PictureConfig.CHOOSE_REQUEST.
                PictureUtils.openAlbum(this);
                break;
            default:
                break;
        }
    }

    private void doSubmit() {
        // The content is trimmed, so feedback made only of whitespace is rejected as empty.
        strFeedBackContent = etInput.getText().toString().trim();
        if (CommonUtil.isEmpty(strFeedBackContent)) {
            ToastUtils.TextToast("请输入反馈内容");
            return;
        }
        if (mPresenter != null) {
            Map<String, RequestBody> map = new HashMap<>();
            // The text goes as a plain part named suggestionsContent.
            map.put("suggestionsContent", RequestBody.create(MediaType.parse("form-data"), strFeedBackContent));
            for (int i = 0; i < pDatas.size(); i++) {
                // getImage_url holds the local file path stored by onActivityResult.
                File file = new File(pDatas.get(i).getImage_url());
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Part names come from map keys; the embedded quotes make a header written as
                // name="key" also carry a filename, e.g. name="imageFile"; filename="a.jpg".
                String key = "imageFile\"; filename=\"" + file.getName();
                // Map keys must be unique: when two pictures share a file name, the later one gets
                // its index as a prefix (a.jpg at index 1 becomes 1_a.jpg), so neither part is
                // overwritten.
                if (map.containsKey(key)) {
                    key = "imageFile\"; filename=\"" + i + "_" + file.getName();
                }
                map.put(key, requestBody);
            }


            mPresenter.doSubmitFeedBack(map, new IUploadListener() {
                @Override
                public void onRequestProgress(long bytesWritten, long contentLength) {
                    Log.e("vic8888", "bytesWritten:" + bytesWritten);
                    Log.e("vic8888", "contentLength:" + contentLength);
                    // Progress is logged as a fraction, e.g. 512 of 2048 bytes logs 0.25; because
                    // the division is done in double, a contentLength of 0 yields NaN or Infinity
                    // instead of throwing.
                    Log.e("vic8888", "进度:" + bytesWritten / (double) contentLength);
                }
            });


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // 选择照片
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList_1 = PictureSelector.obtainMultipleResult(result);
                if (selectList_1 != null && selectList_1.size() > 0) {
                    // Only the first selected item is attached per pick, even if several were
                    // chosen.
                    LocalMedia media = selectList_1.get(0);
                    String imgUrl;
                    // The compressed copy is used when the picker produced one; otherwise the
                    // original file path is used.
                    if (media.isCompressed()) {
                        imgUrl = media.getCompressPath();
                    } else {
                        imgUrl = media.getRealPath();
                    }
                    Log.e("vic", "imgUrl:" + imgUrl);
                    PictureBean bean = new PictureBean(imgUrl);
                    pDatas.add(bean);
                    pAdapter.setDatas(pDatas);
                    // The fourth picture hides the add tile, which caps attachments at four
                    // through the UI.
                    changeAddBtnState();
                }
            }
        }
    }

    @Override
    public void showError(String error, String code) {
        ToastUtils.TextToast(instences, error);
    }

    /**
     * No dialog is shown during upload; progress goes only to the log.
     */
    @Override
    public void showLoading(String tag) {
    }


    @Override
    public void closeLoading(String tag) {
    }

    @Override
    public void showFeedBackData(BaseBean baseBean) {
        // Success is judged by a non-null data field, after which the server message is toasted
        // and the screen closes; otherwise nothing happens.
        if (baseBean.getData() != null) {
            ToastUtils.TextToast(baseBean.getMsg());
            finish();
        }
    }

    @Override
    public void showFeedBackDataError(String error) {
        ToastUtils.TextToast(instences, error);
    }


    private void changeAddBtnState() {
        // The threshold is 4: with 0 to 3 pictures the add tile is shown, and with 4 or more it is
        // gone.
        if (pDatas != null && pDatas.size() >= 4) {
            rlAdd.setVisibility(View.GONE);
        } else {
            rlAdd.setVisibility(View.VISIBLE);
        }

    }
}
