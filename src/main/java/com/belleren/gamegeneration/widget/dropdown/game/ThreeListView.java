/*
 * Three equal-width single-choice lists side by side for a three-level choice. Each list uses this
 * view as its item listener, and onItemClick tells them apart by parent. A click in the first list
 * loads the second, a click in the second loads the third, and a click in the third reports all
 * three. The chosen items are not stored in fields; they are read back from each ListView's
 * checked position, so that checked state is the shared state. Adapters must be set through
 * firstAdapter, secondAdapter and thirdAdapter before any setXList call or click, because both use
 * them without a null check.
 */
package com.belleren.gamegeneration.widget.dropdown.game;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

/**
 * Three lists side by side for a three-level choice (e.g. game / system / district). A tap in the
 * first list asks its listener for the second list, a tap in the second list asks for the third,
 * and a tap in the third list reports the three chosen items.
 */
public class ThreeListView<FIRST, SECOND, THIRD> extends LinearLayout implements AdapterView.OnItemClickListener {
    private ListView lvFirst;
    private ListView lvSecond;
    private ListView lvThird;
    private SimpleTextAdapter<FIRST> mFirstAdapter;
    private SimpleTextAdapter<SECOND> mSecondAdapter;
    private SimpleTextAdapter<THIRD> mThirdAdapter;
    private OnFirstListItemClickListener<FIRST, SECOND, THIRD> mOnFirstListItemClickListener;
    private OnSecondListItemClickListener<FIRST, SECOND, THIRD> mOnSecondListItemClickListener;
    private OnThirdListItemClickListener<FIRST, SECOND, THIRD> mOnThirdListItemClickListener;

    /**
     * Lists are added in creation order, so the first list is leftmost.
     */
    public ThreeListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        lvFirst = createListView(context);
        lvSecond = createListView(context);
        lvThird = createListView(context);
    }

    private ListView createListView(Context context) {
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//单选，点击项自动选中
        // No divider between rows.
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(this);
        // Width 0 and weight 1 give each list a third of the width.
        addView(listView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return listView;
    }

    /**
     * Returns this so the adapters and listeners can be set in one chained expression.
     */
    public ThreeListView<FIRST, SECOND, THIRD> firstAdapter(SimpleTextAdapter<FIRST> adapter) {
        mFirstAdapter = adapter;
        lvFirst.setAdapter(adapter);
        return this;
    }

    public ThreeListView<FIRST, SECOND, THIRD> secondAdapter(SimpleTextAdapter<SECOND> adapter) {
        mSecondAdapter = adapter;
        lvSecond.setAdapter(adapter);
        return this;
    }

    public ThreeListView<FIRST, SECOND, THIRD> thirdAdapter(SimpleTextAdapter<THIRD> adapter) {
        mThirdAdapter = adapter;
        lvThird.setAdapter(adapter);
        return this;
    }

    /**
     * Listeners are optional. Without one, a click still checks the item but loads and reports
     * nothing.
     */
    public ThreeListView<FIRST, SECOND, THIRD> onFirstListItemClickListener(OnFirstListItemClickListener<FIRST, SECOND, THIRD> listener) {
        mOnFirstListItemClickListener = listener;
        return this;
    }

    public ThreeListView<FIRST, SECOND, THIRD> onSecondListItemClickListener(OnSecondListItemClickListener<FIRST, SECOND, THIRD> listener) {
        mOnSecondListItemClickListener = listener;
        return this;
    }

    public ThreeListView<FIRST, SECOND, THIRD> onThirdListItemClickListener(OnThirdListItemClickListener<FIRST, SECOND, THIRD> listener) {
        mOnThirdListItemClickListener = listener;
        return this;
    }

    public ListView getFirstListView() {
        return lvFirst;
    }

    public ListView getSecondListView() {
        return lvSecond;
    }

    public ListView getThirdListView() {
        return lvThird;
    }

    /**
     * 设置数据并选中 checkedPosition 项，-1 表示不选中
     */
    public void setFirstList(List<FIRST> list, int checkedPosition) {
        // setList notifies first, so setChecked compares against the new row count.
        mFirstAdapter.setList(list);
        setChecked(lvFirst, checkedPosition);
    }

    public void setSecondList(List<SECOND> list, int checkedPosition) {
        mSecondAdapter.setList(list);
        setChecked(lvSecond, checkedPosition);
    }

    public void setThirdList(List<THIRD> list, int checkedPosition) {
        mThirdAdapter.setList(list);
        setChecked(lvThird, checkedPosition);
    }

    private void setChecked(ListView listView, int position) {
        // Any position outside the new list clears the choice. For a list of 3, both -1 and 5
        // leave nothing checked.
        if (position >= 0 && position < listView.getCount()) {
            listView.setItemChecked(position, true);
        } else {
            listView.clearChoices();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 被点击的项已由 ListView 标为选中，上一级的选中项即当前所属分类
        if (parent == lvFirst) {
            FIRST first = mFirstAdapter.getItem(position);
            if (mOnFirstListItemClickListener != null) {
                // A null result from the listener is shown as an empty list, because setList
                // replaces null with an empty list.
                List<SECOND> secondList = mOnFirstListItemClickListener.onFistListItemClick(first, position);
                // The second list is loaded with nothing checked, and the third is emptied,
                // because both belonged to the earlier first item.
                setSecondList(secondList, -1);
                setThirdList(null, -1);
            }
        } else if (parent == lvSecond) {
            // The first item is read from the first list's checked row, so one must be checked,
            // either by a click there or by setFirstList with a valid position.
            FIRST first = mFirstAdapter.getItem(lvFirst.getCheckedItemPosition());
            SECOND second = mSecondAdapter.getItem(position);
            if (mOnSecondListItemClickListener != null) {
                List<THIRD> thirdList = mOnSecondListItemClickListener.onSecondListItemClick(first, second, position);
                // Only the third list is replaced; the first and second keep their choices.
                setThirdList(thirdList, -1);
            }
        } else if (parent == lvThird) {
            // Both upper levels come from their lists' checked rows, with the same need for a
            // checked item in each.
            FIRST first = mFirstAdapter.getItem(lvFirst.getCheckedItemPosition());
            SECOND second = mSecondAdapter.getItem(lvSecond.getCheckedItemPosition());
            THIRD third = mThirdAdapter.getItem(position);
            if (mOnThirdListItemClickListener != null) {
                mOnThirdListItemClickListener.onThreelistItemClick(first, second, third);
            }
        }
    }

    /**
     * Returns the data for the second list; it is called with the clicked first-level item and its
     * position.
     */
    public interface OnFirstListItemClickListener<FIRST, SECOND, THIRD> {
        /**
         * @return 第二列要显示的数据
         */
        List<SECOND> onFistListItemClick(FIRST item, int position);
    }

    /**
     * Returns the data for the third list, given the chosen first item, the clicked second item
     * and its position.
     */
    public interface OnSecondListItemClickListener<FIRST, SECOND, THIRD> {
        /**
         * @return 第三列要显示的数据
         */
        List<THIRD> onSecondListItemClick(FIRST item1, SECOND item2, int position);
    }

    /**
     * Receives the full three-level choice after a click in the third list.
     */
    public interface OnThirdListItemClickListener<FIRST, SECOND, THIRD> {
        void onThreelistItemClick(FIRST item1, SECOND item2, THIRD item3);
    }
}
