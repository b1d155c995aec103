/*
 * Adds no methods to IBaseModel, so implementers carry only what IBaseModel declares.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.mvp.model.IBaseModel;

public interface IMessageModel extends IBaseModel {

}
