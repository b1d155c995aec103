/*
 * Scrolls a RecyclerView with a linear layout so that a given adapter position comes into view,
 * aligning it to the top where possible.
 */
package com.belleren.gamegeneration.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class UIUtils {
    public static void MoveToPosition(LinearLayoutManager layoutManager, RecyclerView mRv, int n) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            // With first visible 5 and n 8 this takes child 3 and scrolls by its top, so item 8
            // lands at the top edge.
            int top = mRv.getChildAt(n - firstItem).getTop();
            mRv.scrollBy(0, top);
        } else {
            mRv.scrollToPosition(n);
        }

    }public static void MoveToPosition(LinearLayoutManager layoutManager, int n) {
        // Puts item n at the top with no offset, then switches the manager to stack from the end.
        layoutManager.scrollToPositionWithOffset(n, 0);
        layoutManager.setStackFromEnd(true);

    }
}
