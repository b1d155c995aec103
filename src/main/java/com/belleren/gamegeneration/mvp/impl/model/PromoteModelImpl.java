/*
 * Empty implementation of IPromoteModel; it declares no fields or methods.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.belleren.gamegeneration.mvp.model.IPromoteModel;

public class PromoteModelImpl implements IPromoteModel {
}
