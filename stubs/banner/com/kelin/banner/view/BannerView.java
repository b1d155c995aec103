package com.kelin.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.kelin.banner.BannerEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner library's view (not served): a ViewPager with one image page per entry;
 * a tap on a page is reported to the OnPageClickListener, and a PointIndicatorView in the same
 * parent follows the current page.
 */
public class BannerView extends ViewPager {
    private List<? extends BannerEntry> entries = new ArrayList<>();
    private OnPageClickListener onPageClickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return entries.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BannerEntry entry = entries.get(position);
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(page).load(entry.getImageUrl()).into(page);
                page.setOnClickListener(v -> {
                    if (onPageClickListener != null) {
                        onPageClickListener.onPageClick(entry, position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setEntries(List<? extends BannerEntry> entries) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
        updateIndicator();
    }

    public List<? extends BannerEntry> getEntries() {
        return entries;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
    }

    private void updateIndicator() {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof PointIndicatorView) {
                    ((PointIndicatorView) parent.getChildAt(i)).setPoints(entries.size(), getCurrentItem());
                }
            }
        }
    }

    public interface OnPageClickListener {
        void onPageClick(BannerEntry entry, int position);
    }
}
