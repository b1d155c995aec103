/*
 * Empty implementation of ISendPromotionModel; it declares no network calls of its own.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.belleren.gamegeneration.mvp.model.ISendPromotionModel;

public class SendPromotionModelImpl implements ISendPromotionModel {
}
