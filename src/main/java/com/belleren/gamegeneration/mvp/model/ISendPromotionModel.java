/*
 * Declares a model contract that adds no methods beyond IBaseModel.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.mvp.model.IBaseModel;

public interface ISendPromotionModel extends IBaseModel{
}
