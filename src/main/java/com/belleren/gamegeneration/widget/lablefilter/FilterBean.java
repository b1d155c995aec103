package com.belleren.gamegeneration.widget.lablefilter;

import java.util.List;

/**
 * One group of the label filter: its title, its default tab and the tabs to choose from.
 */
public class FilterBean {
    private String typeName;//分组名称
    private TableMode defaultTab;//默认标签
    private List<TableMode> tabs;//可选标签

    public FilterBean(String typeName, TableMode defaultTab, List<TableMode> tabs) {
        this.typeName = typeName;
        this.defaultTab = defaultTab;
        this.tabs = tabs;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<TableMode> getTabs() {
        return tabs;
    }

    /**
     * 标签：id 与显示名称
     */
    public static class TableMode {
        private int tableId;
        private String name;

        public TableMode(int tableId, String name) {
            this.tableId = tableId;
            this.name = name;
        }

        public int getTableId() {
            return tableId;
        }

        public String getName() {
            return name;
        }
    }
}
