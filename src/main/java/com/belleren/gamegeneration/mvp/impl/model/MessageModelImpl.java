/*
 * Empty implementation of IMessageModel with no methods or fields.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.belleren.gamegeneration.mvp.model.IMessageModel;

public class MessageModelImpl implements IMessageModel {
}
