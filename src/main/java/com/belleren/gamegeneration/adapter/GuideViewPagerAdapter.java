/*
 * Pages through a list of ImageViews passed in by the caller, one view per page. ViewPager calls
 * instantiateItem to add the view at a position to its container and use that view as the page
 * key. It calls destroyItem to remove the view again, and isViewFromObject to match a page view to
 * its key.
 */
package com.belleren.gamegeneration.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * 应用安装引导界面的表盘适配器
 */
public class GuideViewPagerAdapter extends PagerAdapter {
    /**
     * 为了让表盘适配器能和其他的列表界面适配器一样封装一层，方便剥离，创建一个imageviews 用来接收其他界面的传来的布局
     */
    private ArrayList<ImageView> imageViews;
    /**
     * 创建一个带参数的构造方法，由于是别的地方需要传入参数，需要通过构造方法传入
     */
    public GuideViewPagerAdapter(ArrayList<ImageView> imageViews)
    {
        // The list is held by reference, so getCount reports its size at the moment of each call.
        this.imageViews = imageViews;
    }

    /**
     * 返回表盘的页面集合数量
     */
    @Override
    public int getCount() {
        return imageViews.size();
    }

    /**
     * 参1.这个方法中，直接删除掉表盘的管理器中的对应下表对应的页面；
     * 参2.删除页面，自然用到页面下标；
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that instantiateItem added for this position, so the view can
        // be added again when the page returns.
        container.removeView(imageViews.get(position)); // 删除页卡，这里的container   就是viewpager，
    }

    /**
     * 这个方法中，直接往表盘的管理器添加数据，然后返回给外层调用的看；
     * 参1.添加到哪里，肯定是表盘；
     * 参2.需要用到子布局管理器中的具体视图下标
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageViews.get(position));// 添加页卡
        // 这个方法用来实例化页卡直接将添加进去的View对象返回即可
        return imageViews.get(position);
    }

    /**
     * 这个方法其实系统已经固定了，直接返回两个参数比较相等即可；
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Because instantiateItem returns the ImageView itself as the key, identity comparison is
        // enough to match a page to its view.
        return arg0 == arg1;
    }
}
