/*
 * Shows the answer to one help question in a WebView. initData asks the presenter for the entry
 * matching the question id from the Intent. The first returned item's answer is converted with
 * Html.fromHtml and loaded as an HTML page. Scripts injected with the page resize every image, and
 * a script run after load wires image clicks to a JavaScript bridge. The Intent's type id also
 * maps to a category name, which showMoreHint turns into a tappable link opening
 * QuestionListActivity for that category.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.QuestionInfoBean;
import com.belleren.gamegeneration.bean.QuestionListResultBean;
import com.belleren.gamegeneration.mvp.impl.model.QuestionDetailsModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.QuestionDetailsPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IQuestionDetailsView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class QuestionDetailsActivity extends MyBaseActivity<QuestionDetailsPresenterImpl, QuestionDetailsModelImpl> implements IQuestionDetailsView {

    /**
     * The default is replaced in initParams by the Intent extra, which is null when the extra is
     * absent.
     */
    private String questionTitle="热门问题";
    private RefreshLayout refreshLayout;
    private int questionTypeId;
    private String questionTypeName;
    private int questionId;
    private WebView webView;
    private TextView tvMoreHint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_details;
    }

    @Override
    public void initParams() {
        super.initParams();
        questionTypeId = getIntent().getIntExtra("questionType",0);
        questionId = getIntent().getIntExtra("questionId",0);
        questionTitle = getIntent().getStringExtra("questionTitle");
        // Only ids 1 to 6 get a category name; any other id, including the default 0, leaves
        // questionTypeName null.
        if(questionTypeId==1){
            questionTypeName = "热门问题";
        }else if(questionTypeId==2){
            questionTypeName = "发单问题";
        }else if(questionTypeId==3){
            questionTypeName = "接单问题";
        }else if(questionTypeId==4){
            questionTypeName = "软件问题";
        }else if(questionTypeId==5){
            questionTypeName = "代练学堂";
        }else if(questionTypeId==6){
            questionTypeName = "财务问题";
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        refreshLayout = findViewById(R.id.refreshLayout);
        // Every gesture is switched off, so the refresh layout only acts as a scrolling container
        // for the WebView.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        webView = findViewById(R.id.webview_question_details);
        tvMoreHint = findViewById(R.id.tv_question_details_more);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // The lookup key is customerServiceId, the same id QuestionListActivity takes from the
            // tapped list item.
            map.put("customerServiceId",String.valueOf(questionId));
            mPresenter.getQuestionAnswerDetails(map);
        }
    }

    private void initTitle() {
        TabTopView TabTopView = new TabTopView(this);
        TabTopView.setTitle(questionTitle, Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    private void load(String content) {
        WebSettings ws = webView.getSettings();
        // JavaScript is needed for both the onload resize script and the click script that calls
        // into the bridge.
        ws.setJavaScriptEnabled(true);
        // The bridge name must match the "mainActivity" object called by the script in
        // onPageFinished.
        webView.addJavascriptInterface(new JavascriptInterface(), "mainActivity");
        // Only the plain text result of Html.fromHtml is kept, and that string is what the WebView
        // parses as the page body.
        String content1 = Html.fromHtml(content).toString();
        // On window.onload the prepended script sets every img to 100% width and auto height, so
        // images fit the view width.
        webView.loadDataWithBaseURL("http://www.youwebhost.com", "<script type='text/javascript'> \n" +
                "window.onload = function()\n" +
                "{var $img = document.getElementsByTagName('img');for(var p in  $img){$img[p].style.width = '100%'; $img[p].style.height ='auto'}}" +
                "</script>" + content1, "text/html", "UTF-8", null);


        // After the page finishes, each img gets an onclick that passes its src to
        // startPhotoActivity through the bridge.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:(" +
                        "function()\n" +
                        " { " +
                        "var imgs = document.getElementsByTagName(\"img\");" +
                        "for(var i = 0; i < imgs.length; i++){ " +
                        " imgs[i].onclick = function()\n" +
                        "{mainActivity.startPhotoActivity(this.src);}}" + "}" +
                        ")()");
            }
        });
    }

    public class JavascriptInterface {
        /**
         * Without this annotation the method would not be callable from page JavaScript on newer
         * Android versions.
         */
        @android.webkit.JavascriptInterface
        public void startPhotoActivity(String img) {
        }
    }

    @Override
    public void onClick(View v) {
        
    }
    
    /**
     * "点击查看更多" is 6 characters, so the span from index 6 to the end makes only the category name
     * clickable.
     */
    private void showMoreHint(){
        String str = "点击查看更多"+questionTypeName;
        SpannableString ss=new SpannableString(str);
        ss.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goQuestionListPage();
            }
        },true),6,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMoreHint.setText(ss);
        tvMoreHint.setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight stops the TextView from tinting the link while it is
        // pressed.
        tvMoreHint.setHighlightColor(0x00000000);
    }

    private class Clickable extends ClickableSpan {
        private boolean isColor;
        private final View.OnClickListener mListener;
        public Clickable(View.OnClickListener mListener,boolean isColor) {
            this.mListener = mListener;
            this.isColor = isColor;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * super is not called, so the default link colour and underline are skipped. Only the blue
         * colour is applied, and only when isColor is true.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            if(isColor){
                ds.setColor(instences.getResources().getColor(R.color.eyou_commonColor_text_blue));
            }
        }
    }

    @Override
    public void showError(String errorMsg, String requestSign) {
        ToastUtils.TextToast(errorMsg);
    }

    @Override
    public void showLoading(String requestSign) {
        showDialog();
    }

    @Override
    public void closeLoading(String requestSign) {
        dismisDialog();
    }

    @Override
    public void showQuestionDetailsData(QuestionListResultBean result) {
        if(result!=null){
            // Only the first list item is shown, so the response must contain at least one item.
            load(result.getList().get(0).getAnswer());
        }
    }

    @Override
    public void showQuestionDetailsDataError(String message) {
        ToastUtils.TextToast(message);
    }

    private void goQuestionListPage(){
        // The "type" and "title" extras are the keys QuestionListActivity.initParams reads.
        startActivity(new Intent(instences, QuestionListActivity.class).putExtra("type",questionTypeId).putExtra("title",questionTypeName));
    }
}
