package com.belleren.gamegeneration.utils.permission;

/**
 * 权限请求的回调
 */
public interface PermissionInterface {

    /**
     * 请求权限用的requestCode
     */
    int getPermissionsRequestCode();

    /**
     * 权限都已获得
     */
    void requestPermissionsSuccess();

    /**
     * 有权限被拒绝
     */
    void requestPermissionsFail();
}
