/*
 * Runs a first-launch guide of three full-screen images in a ViewPager, with a scaling-circle
 * indicator bound to it. The start button is hidden on the first page. It is reset to zero scale
 * on the second page and grows with the swipe toward the third. A click only counts once the
 * button is scaled above 0.9 on both axes. Accepting stores guide flags in preferences, opens
 * MainActivity and finishes through AppManager.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.briladex.vic.baselibrary.app.AppManager;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.briladex.vic.baselibrary.utils.LogUtil;
import com.briladex.vic.baselibrary.utils.PreferenceUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.GuideViewPagerAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.ext.navigator.ScaleCircleNavigator;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {


    private Button btnGuideOpen;
    private MagicIndicator llGuideDot;
    private ViewPager vpGuideImg;
    /**
     * 存放图片的List集合
     */
    private ArrayList<ImageView> imageViews;
    /**
     * 引导图片资源
     */
    private static int[] imgs = {R.mipmap.img_guide1, R.mipmap.img_guide2, R.mipmap.img_guide3};

    private GuideViewPagerAdapter vpAdapter;


    @Override
    public void initView(Bundle savedInstanceState) {
        vpGuideImg = findViewById(R.id.vp_guide_img);
        btnGuideOpen = findViewById(R.id.btn_guide_open);
        llGuideDot = findViewById(R.id.ll_guide_dot);
        // INVISIBLE keeps the button's layout space while hiding it; updateDot decides later when
        // it shows.
        btnGuideOpen.setVisibility(View.INVISIBLE);
        initImages();
        initDots();
    }

    @Override
    public void initEvent() {
        btnGuideOpen.setOnClickListener(this);
        vpGuideImg.setOnPageChangeListener(this);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initData() {
        setSwipeBackFinish(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left during a drag. While moving from the second page (1) to
        // the third (2), positionOffset goes from 0 to 1 and the button scales with it; halfway it
        // is at 0.5. Once position is 2, the scale keeps the last value set here.
        if (position == 1) {
            btnGuideOpen.setScaleX(positionOffset);
            btnGuideOpen.setScaleY(positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The passed position is ignored; updateDot reads the pager's current item itself.
        updateDot();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_guide_open:
                // A tap while the button is still growing, for example at scale 0.5, is only
                // logged and does not leave the guide.
                if (btnGuideOpen.getScaleX() > 0.9f && btnGuideOpen.getScaleY() > 0.9f) {
                    goMainPager();
                } else {
                    LogUtil.e("vic", "缩放中点击按钮无效welcome_start_tv.getScaleX():" + btnGuideOpen.getScaleX() + "\n welcome_start_tv.getScaleY():" + btnGuideOpen.getScaleY());
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化引导图片列表
     */
    private void initImages() {
        // One LayoutParams instance is shared by all the image views.
        ViewPager.LayoutParams mParams = new ViewPager.LayoutParams();
        imageViews = new ArrayList<ImageView>();
        // 初始化引导图片列表
        for (int i = 0; i < imgs.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setImageResource(imgs[i]);
            // FIT_XY stretches each image to the page size without keeping its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(iv);
        }
        // imageViews must be filled before initDots runs, because the circle count is taken from
        // its size.
        vpAdapter = new GuideViewPagerAdapter(imageViews);
        // 设置适配器
        vpGuideImg.setAdapter(vpAdapter);
    }

    /**
     * 初始化底部小点
     */
    private void initDots() {
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(instences);
        circleNavigator.setCircleCount(imageViews.size());
        circleNavigator.setNormalCircleColor(Color.WHITE);
        circleNavigator.setSelectedCircleColor(Color.BLACK);
        circleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                // Tapping a circle jumps the pager to that page. The null check guards the case
                // where the pager field was never set.
                if (vpGuideImg != null) {
                    vpGuideImg.setCurrentItem(index);
                }
            }
        });
        llGuideDot.setNavigator(circleNavigator);
        // Binding makes the indicator follow the pager's scroll and selection.
        ViewPagerHelper.bind(llGuideDot, vpGuideImg);
    }

    /**
     * 更新小点的指示
     */
    private void updateDot() {
        int position = vpGuideImg.getCurrentItem();
        // Page 0 hides the button. Page 1 shows it at scale 0 so onPageScrolled can grow it. Any
        // later page shows it and removes the dots entirely with GONE.
        if (0 == position) {
            btnGuideOpen.setVisibility(View.INVISIBLE);
            llGuideDot.setVisibility(View.VISIBLE);
        } else if (1 == position) {
            btnGuideOpen.setVisibility(View.VISIBLE);
            btnGuideOpen.setScaleX(0f);
            btnGuideOpen.setScaleY(0f);
            llGuideDot.setVisibility(View.VISIBLE);
        } else {
            btnGuideOpen.setVisibility(View.VISIBLE);
            llGuideDot.setVisibility(View.GONE);
        }
    }

    private void goMainPager() {
        // 保存引导页播放配置
        PreferenceUtil.put("welcomeFirst", false);
        // 保存引导页播放版本号
        PreferenceUtil.put("welcomeVersion", APPUtil.getAppVersionName(this));
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        AppManager.getAppManager().finishActivity();
    }

}
