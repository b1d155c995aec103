/*
 * Base adapter for the filter lists. getView makes or reuses one checked text view per row, and a
 * subclass supplies the row text through provideText and optional styling through
 * initCheckedTextView. setList swaps the data and tells the ListView to redraw.
 */
package com.belleren.gamegeneration.widget.dropdown.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that shows each item as one FilterCheckedTextView with the text provideText gives.
 * Subclasses style the item view in initCheckedTextView.
 */
public abstract class SimpleTextAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private List<T> list;

    public SimpleTextAdapter(List<T> list, Context context) {
        // A null list becomes an empty one, so getCount returns 0 and the list shows nothing. The
        // caller's list is stored as is, so later changes to it appear after notifyDataSetChanged.
        this.list = list == null ? new ArrayList<T>() : list;
        this.mContext = context;
    }

    /**
     * 更换数据并刷新
     */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        // Makes the attached ListView ask for its count and rows again.
        notifyDataSetChanged();
    }

    public abstract String provideText(T t);

    /**
     * Runs only when a new row view is created, not when a row is reused, so it should hold
     * styling that is the same for every row.
     */
    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids don't stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView checkedTextView;
        // A reused row keeps its earlier styling; only its text is set again below.
        if (convertView == null) {
            checkedTextView = new FilterCheckedTextView(mContext);
            checkedTextView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            initCheckedTextView(checkedTextView);
        } else {
            checkedTextView = (FilterCheckedTextView) convertView;
        }
        checkedTextView.setText(provideText(list.get(position)));
        return checkedTextView;
    }
}
