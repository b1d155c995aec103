package com.belleren.gamegeneration.widget.dropdown.game;

import java.util.Collection;

/**
 * Empty checks for texts and lists.
 */
public class CommonUtil {

    /**
     * null 或长度为 0 的字符串视为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null 或没有元素的集合视为空
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
