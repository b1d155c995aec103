/*
 * Turns a text view into a drop-down chooser: tapping the view shows mListView in a popup anchored
 * under it, and tapping again, or calling dismissDropDown, hides it. Both constructors build the
 * list and the popup once in init, so callers can give the list an adapter and an item listener
 * any time after construction.
 */
package com.belleren.gamegeneration.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.belleren.gamegeneration.R;

import java.util.List;

/**
 * Spinner made of a TextView: a tap opens mListView in a drop-down under it, a second tap or
 * dismissDropDown closes it. Callers may give mListView their own adapter and item listener.
 */
public class NiceSpinner extends AppCompatTextView {
    public ListView mListView;//下拉列表
    private PopupWindow popupWindow;

    public NiceSpinner(Context context) {
        super(context);
        init(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mListView = new ListView(context);
        mListView.setBackgroundColor(ContextCompat.getColor(context, R.color.eyou_common_item_background));
        // The last argument makes the popup focusable, so it takes input while shown. MATCH_PARENT
        // sets the width from the window the popup is shown in, not from the spinner's own width.
        popupWindow = new PopupWindow(mListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background; together with setOutsideTouchable, a touch outside the
        // list closes the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the popup, so the same tap both opens and closes the list.
                if (popupWindow.isShowing()) {
                    dismissDropDown();
                } else {
                    popupWindow.showAsDropDown(NiceSpinner.this);
                }
            }
        });
    }

    /**
     * 设置下拉数据，每项显示其 toString()
     */
    public <T> void attachDataSource(List<T> list) {
        // Replaces any adapter already on mListView, and each item is drawn with the platform's
        // one-line list row layout.
        mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, list));
    }

    public void dismissDropDown() {
        popupWindow.dismiss();
    }
}
