/*
 * Empty implementation of IMyOrderIncomeModel that holds no methods or state.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.belleren.gamegeneration.mvp.model.IMyOrderIncomeModel;

public class MyOrderIncomeModelImpl implements IMyOrderIncomeModel {
}
