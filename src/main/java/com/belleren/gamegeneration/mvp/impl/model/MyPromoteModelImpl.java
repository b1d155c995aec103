package com.belleren.gamegeneration.mvp.impl.model;

import com.belleren.gamegeneration.mvp.model.IMyPromoteModel;

/**
 * 我的推广
 */
public class MyPromoteModelImpl implements IMyPromoteModel {
}
