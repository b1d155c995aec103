/*
 * Wraps the views of a top title bar, found by id either in an activity's content or inside a
 * given view, and offers setters that show and style them. Both constructors hide the action area,
 * action icon, action text, back button and both titles, so each of these stays hidden until a
 * setter for it is called. Most setters return this so calls can be chained, while setActionHint,
 * setActionShow and changeTitle return nothing.
 */
package com.belleren.gamegeneration.widget;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briladex.vic.baselibrary.app.AppManager;
import com.briladex.vic.baselibrary.base.BaseApplication;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

/**
 * 顶部标题栏
 *
 */
public class TabTopView {




    private RelativeLayout top_view_rl;
    private ImageView top_view_iv_bg;
    private LinearLayout top_view_ll_title, top_view_ll_action;
    /**
     * Public, so callers can reach the back button directly.
     */
    public ImageButton top_view_ibtn_back;
    private ImageButton top_view_ibtn_action;
    /**
     * Public, so callers can reach the title and action text views directly.
     */
    public TextView top_view_tv_title, top_view_tv_action, top_view_tv_title1;
    private View top_view_line=null;

    /**
     * Supplies resources for the setTitle1 default colors and is the activity closed by setBack().
     */
    private Activity activity;

    /**
     * Looks views up in the activity's current content, so setContentView must already have run
     * with a layout holding these ids; a missing id leaves a field null and the visibility calls
     * below then throw NullPointerException.
     */
    public TabTopView(Activity activity) {
        this.activity = activity;
        top_view_rl = activity.findViewById(R.id.top_view_rl);
        top_view_iv_bg = activity.findViewById(R.id.top_view_iv_bg);
        top_view_ibtn_back = activity.findViewById(R.id.top_view_ibtn_back);
        top_view_ibtn_action = activity.findViewById(R.id.top_view_ibtn_action);
        top_view_ll_action = activity.findViewById(R.id.top_view_ll_action);
        top_view_ll_title = activity.findViewById(R.id.top_view_ll_title);
        top_view_tv_title = activity.findViewById(R.id.top_view_tv_title);
        top_view_tv_title1 = activity.findViewById(R.id.top_view_tv_title1);
        top_view_tv_action = activity.findViewById(R.id.top_view_tv_action);
        top_view_line =  activity.findViewById(R.id.top_view_line);

        top_view_ll_action.setVisibility(View.GONE);
        top_view_ibtn_action.setVisibility(View.GONE);
        top_view_ibtn_back.setVisibility(View.GONE);
        top_view_tv_title.setVisibility(View.GONE);
        top_view_tv_title1.setVisibility(View.GONE);
        top_view_tv_action.setVisibility(View.GONE);
    }

    /**
     * Same lookup, but inside the given view; the activity is kept only for resources and for
     * finishing.
     */
    public TabTopView(Activity activity, View view) {
        this.activity = activity;
        top_view_rl = view.findViewById(R.id.top_view_rl);
        top_view_iv_bg = view.findViewById(R.id.top_view_iv_bg);
        top_view_ibtn_back = view.findViewById(R.id.top_view_ibtn_back);

        top_view_ll_action = view.findViewById(R.id.top_view_ll_action);
        top_view_ibtn_action = view.findViewById(R.id.top_view_ibtn_action);
        top_view_ll_title = view.findViewById(R.id.top_view_ll_title);
        top_view_tv_title = view.findViewById(R.id.top_view_tv_title);
        top_view_tv_title1 = view.findViewById(R.id.top_view_tv_title1);
        top_view_tv_action = view.findViewById(R.id.top_view_tv_action);
        top_view_line = view.findViewById(R.id.top_view_line);
        top_view_ll_action.setVisibility(View.GONE);
        top_view_ibtn_action.setVisibility(View.GONE);
        top_view_ibtn_back.setVisibility(View.GONE);
        top_view_tv_title.setVisibility(View.GONE);
        top_view_tv_title1.setVisibility(View.GONE);
        top_view_tv_action.setVisibility(View.GONE);
    }


    /**
     * 设置标题自定义样式
     */
    public TabTopView setTitle(int titleId, float textSize, int textColorId) {
        // textSize goes to TextView.setTextSize, which reads it as sp; textColorId goes to
        // setTextColor, so it must be a resolved color value, not a resource id.
        top_view_tv_title.setVisibility(View.VISIBLE);
        top_view_tv_title.setText(titleId);
        top_view_tv_title.setTextSize(textSize);
        top_view_tv_title.setTextColor(textColorId);
        return this;
    }

        /**
     * 设置标题自定义样式
     */
	public TabTopView setTitle(String title, float textSize, int textColorId) {
		// Same as the resource overload, with literal text.
		top_view_tv_title.setVisibility(View.VISIBLE);
		top_view_tv_title.setText(title);
		top_view_tv_title.setTextSize(textSize);
		top_view_tv_title.setTextColor(textColorId);
		return this;
	}

    /**
     * 设置标题默认样式
     */
    public TabTopView setTitle1(String title) {
        // Uses 16 sp, while the resource-id overload below uses 14 sp; both use the title1 color
        // resource.
        return setTitle1(title, 16, activity.getResources().getColor(R.color.common_top_view_title1_text_color));
    }

    /**
     * 设置标题默认样式
     */
    public TabTopView setTitle1(int titleResId) {
        return setTitle1(titleResId, 14, activity.getResources().getColor(R.color.common_top_view_title1_text_color));
    }

    /**
     * 设置标题自定义样式
     */
    public TabTopView setTitle1(String title, float textSize, int textColorId) {
        top_view_tv_title1.setVisibility(View.VISIBLE);
        top_view_tv_title1.setText(title);
        top_view_tv_title1.setTextSize(textSize);
        top_view_tv_title1.setTextColor(textColorId);
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing has to be switched back on right after.
        top_view_tv_title1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        top_view_tv_title1.getPaint().setAntiAlias(true);//抗锯齿 
        return this;
    }

    /**
     * 设置标题自定义样式
     */
    public TabTopView setTitle1(int titleResId, float textSize, int textColorId) {
        top_view_tv_title1.setVisibility(View.VISIBLE);
        top_view_tv_title1.setText(titleResId);
        top_view_tv_title1.setTextSize(textSize);
        top_view_tv_title1.setTextColor(textColorId);
        // Same flag replacement and anti-alias restore as the String overload.
        top_view_tv_title1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        top_view_tv_title1.getPaint().setAntiAlias(true);//抗锯齿 
        return this;
    }

    /**
     * 设置标题点击监听

     */
    public TabTopView setTitleListener(View.OnClickListener onClickListener) {
        // The listener goes on the title container, which the constructors do not hide, rather
        // than on either title text.
        top_view_ll_title.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 背景样式
     *
     * @param resId
     * 			背景样式
     */
    public TabTopView setBackgroundResource(int resId) {
        // Sets the background on the bar's root layout; setBackgroundImg later replaces it with
        // transparent.
        top_view_rl.setBackgroundResource(resId);
        return this;
    }

    /**
     * 背景样式
     *
     * @param resId
     *          图片样式
     */
    public TabTopView setBackgroundImg(int resId) {
        top_view_iv_bg.setVisibility(View.VISIBLE);
        top_view_iv_bg.setImageResource(resId);
        // The root is made fully transparent so the image behind it shows through.
        top_view_rl.setBackgroundColor(0x00000000);
        // The cast needs the image's layout params to be FrameLayout params, or it throws
        // ClassCastException. The height becomes the StatusBarUtil height plus 48 dp in pixels,
        // e.g. 48 dp at density 3 adds 144.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) top_view_iv_bg.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(BaseApplication.getAppContext())+DensityUtil.dp2px(48);
        return this;
    }

    /**
     * Returns this bar's background image.
     */
    public ImageView getBgImgView() {
        return top_view_iv_bg;
    }

    /**
     * 设置返回按钮默认样式,点击返回关闭当前Activity
     */
    public TabTopView setBack() {
        top_view_ibtn_back.setVisibility(View.VISIBLE);
        top_view_ibtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity given to the constructor through AppManager, with either
                // constructor.
                AppManager.getAppManager().finishActivity(activity);
            }
        });
        return this;
    }


    /**
     * 设置底部线条可见性
     */
    public TabTopView setUnlineVisibility(int visibility) {
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE.
        top_view_line.setVisibility(visibility);
        return this;
    }

    /**
     * 设置返回按钮样式
     */
    public TabTopView setBackImageResource(int resId) {
        // Only changes the icon and shows the button; no click listener is set here.
        top_view_ibtn_back.setVisibility(View.VISIBLE);
        top_view_ibtn_back.setImageResource(resId);
        return this;
    }


    /**
     * 设置返回按钮点击监听
     *
     * @param onClickListener
     *            返回按钮点击监听
     */
    public TabTopView setBack(View.OnClickListener onClickListener) {
        top_view_ibtn_back.setVisibility(View.VISIBLE);
        // Replaces any listener from setBack(), so the button no longer finishes the activity on
        // its own.
        top_view_ibtn_back.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 设置右边事件按钮样式
     *
     * @param resId
     *            右边事件按钮图片资源Id
     */
    public TabTopView setActionImg(int resId) {
        // Both the container and the icon have to be shown, because the constructors hid each one
        // separately.
        top_view_ll_action.setVisibility(View.VISIBLE);
        top_view_ibtn_action.setVisibility(View.VISIBLE);
        top_view_ibtn_action.setImageResource(resId);

        return this;
    }

    /**
     * 隐藏事件按钮
     */
    public void  setActionHint() {
        // Hides only the container; its children keep their own visibility, so setActionShow
        // brings back whatever was shown before.
        top_view_ll_action.setVisibility(View.GONE);
    }


    /**
     * 显示按钮
     */
    public void  setActionShow() {
        // Shows the container only; an icon or text that was never set stays GONE.
        top_view_ll_action.setVisibility(View.VISIBLE);
    }

    /**
     * 修改标题
     */
    public void changeTitle(String title) {

        // Unlike setTitle, this does not make the title visible, so the text appears only once a
        // setTitle call has shown it.
        top_view_tv_title.setText(title);
    }

    /**
     * 设置右边事件按钮文字样式
     *
     * @param actionStr
     *            事件按钮文字
     * @param textSizeSp
     *            事件按钮文字大小，单位：sp
     * @param textColor
     *            事件按钮文字颜色
     */
    public TabTopView setActionText(String actionStr, float textSizeSp, int textColor) {
        // textColor is a color value passed to setTextColor, not a resource id.
        top_view_ll_action.setVisibility(View.VISIBLE);
        top_view_tv_action.setVisibility(View.VISIBLE);
        top_view_tv_action.setText(actionStr);
        top_view_tv_action.setTextSize(textSizeSp);
        top_view_tv_action.setTextColor(textColor);
        return this;
    }

    /**
     * 设置右边事件按钮文字样式
     *
     * @param actionStrResId
     *            事件按钮文字
     * @param textSizeSp
     *            事件按钮文字大小，单位：sp
     * @param textColor
     *            事件按钮文字颜色
     */
    public TabTopView setActionText(int actionStrResId, float textSizeSp, int textColor) {
        // Same as the String overload, with the text taken from a string resource.
        top_view_ll_action.setVisibility(View.VISIBLE);
        top_view_tv_action.setVisibility(View.VISIBLE);
        top_view_tv_action.setText(actionStrResId);
        top_view_tv_action.setTextSize(textSizeSp);
        top_view_tv_action.setTextColor(textColor);
        return this;
    }

    /**
     * 设置事件按钮监听
     *
     * @param onClickListener
     *            事件按钮点击监听
     */
    public TabTopView setActionListener(View.OnClickListener onClickListener) {
        // The listener is set on the container rather than on the icon or text, and showing the
        // container here does not show those children.
        top_view_ll_action.setVisibility(View.VISIBLE);
        top_view_ll_action.setOnClickListener(onClickListener);
        return this;
    }
}
