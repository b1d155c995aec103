package com.belleren.gamegeneration.widget.dropdown.game.utils;

/**
 * The current choice of the game / system / district drop-down, shared by the screens that show it.
 */
public class FilterUtils {
    private static FilterUtils sInstance;

    public String ThreeListfirst;//游戏名称
    public String ThreeListsecond;//系统名称
    public String ThreeListThrid;//大区名称
    public int position;//选中的菜单下标
    public String positionTitle;//菜单标题

    private FilterUtils() {
    }

    public static FilterUtils instance() {
        if (sInstance == null) {
            sInstance = new FilterUtils();
        }
        return sInstance;
    }
}
