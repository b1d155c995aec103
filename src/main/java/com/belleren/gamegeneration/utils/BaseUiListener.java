/*
 * Gives empty bodies for all three IUiListener callbacks, so a subclass overrides only the ones it
 * needs.
 */
package com.belleren.gamegeneration.utils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class BaseUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
