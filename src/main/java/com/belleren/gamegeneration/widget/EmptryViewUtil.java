/*
 * Builds standalone placeholder views for empty pages from one of two layouts, each with an icon,
 * a content text and a button-like text. Both overloads send taps on the two texts to one callback
 * interface. They then show or hide each part according to its argument: an icon resource of -1
 * hides the image, and an empty label hides its text. The first overload also applies gravity and
 * padding to the container, while the second uses a different layout and applies gravity only.
 */
package com.belleren.gamegeneration.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briladex.vic.baselibrary.utils.StringVerifyUtil;
import com.belleren.gamegeneration.R;

public class EmptryViewUtil {
    public static View getEmptryView(Context context, int iconRes, String topLabel, String bottomLabel, int gravity, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, final OnEmptryClickListener onEmptryClickListener) {
        // The view is inflated with no parent, so the root's XML layout params are not applied;
        // the caller attaches the returned view to its own container.
        View view = LayoutInflater.from(context).inflate(R.layout.emptry_view, null);
        LinearLayout linearLayout = view.findViewById(R.id.emptry_view_ll);
        ImageView imageView = view.findViewById(R.id.emptry_view_iv);
        TextView contentTv = view.findViewById(R.id.emptry_view_content);
        TextView btnTv = view.findViewById(R.id.emptry_view_btn);
        linearLayout.setGravity(gravity);
        linearLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The listener is called without a null check, so a non-null listener is needed whenever a
        // visible text can be tapped.
        contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptryClickListener.onClickContent();
            }
        });
        btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptryClickListener.onClickBtn();
            }
        });
        // -1 marks "no icon"; any other value is passed on as a drawable resource id.
        if (iconRes != -1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(iconRes);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // A label that StringVerifyUtil reports as empty hides its TextView with GONE, so the
        // hidden text takes no space in the layout.
        if (!StringVerifyUtil.isEmpty(topLabel)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(topLabel);
        } else {
            contentTv.setVisibility(View.GONE);
        }
        if (!StringVerifyUtil.isEmpty(bottomLabel)) {
            btnTv.setVisibility(View.VISIBLE);
            btnTv.setText(bottomLabel);
        } else {
            btnTv.setVisibility(View.GONE);
        }
        return view;
    }

    public static View getEmptryView(Context context, int size, int iconRes, String topLabel, String bottomLabel, int gravity, final OnEmptryClickListener onEmptryClickListener) {
        // The same steps as the padded overload, but on the emptry_view_live layout and with no
        // padding applied.
        View view = LayoutInflater.from(context).inflate(R.layout.emptry_view_live, null);
        LinearLayout linearLayout = view.findViewById(R.id.emptry_view_ll);
        ImageView imageView = view.findViewById(R.id.emptry_view_iv);
        TextView contentTv = view.findViewById(R.id.emptry_view_content);
        TextView btnTv = view.findViewById(R.id.emptry_view_btn);
        linearLayout.setGravity(gravity);
        contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptryClickListener.onClickContent();
            }
        });
        btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptryClickListener.onClickBtn();
            }
        });
        if (iconRes != -1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(iconRes);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (!StringVerifyUtil.isEmpty(topLabel)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(topLabel);
        } else {
            contentTv.setVisibility(View.GONE);
        }
        if (!StringVerifyUtil.isEmpty(bottomLabel)) {
            btnTv.setVisibility(View.VISIBLE);
            btnTv.setText(bottomLabel);
        } else {
            btnTv.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Tap callbacks: onClickContent is called for the top label and onClickBtn for the bottom
     * label.
     */
    public interface OnEmptryClickListener {
        void onClickContent();

        void onClickBtn();


    }
}
