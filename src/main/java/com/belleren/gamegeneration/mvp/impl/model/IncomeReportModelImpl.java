/*
 * Empty implementation of IIncomeReportModel that adds no methods or state.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.belleren.gamegeneration.mvp.model.IIncomeReportModel;

public class IncomeReportModelImpl implements IIncomeReportModel {

}
