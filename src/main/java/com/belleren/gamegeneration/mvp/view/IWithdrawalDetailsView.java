/*
 * Loading withdrawal details ends in a WithdrawalListResultBean on success or an error message.
 */
package com.belleren.gamegeneration.mvp.view;

import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.belleren.gamegeneration.bean.WithdrawalListResultBean;

public interface IWithdrawalDetailsView extends IBaseView {

    void showWithdrawalDetailsListData(WithdrawalListResultBean bean);

    void showWithdrawalDetailsListDataError(String msg);

}
