package com.bigkoo.pickerview.model;

/**
 * Stand-in for the picker library's item type (not served): the text an option shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
