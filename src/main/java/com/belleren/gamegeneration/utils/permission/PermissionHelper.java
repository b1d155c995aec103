/*
 * Asks for runtime permissions on behalf of an Activity and reports the outcome through a
 * PermissionInterface. requestPermissions either calls success at once or starts a system request.
 * The host Activity must then forward onRequestPermissionsResult to requestPermissionsResult,
 * which matches the request code and calls success or fail.
 */
package com.belleren.gamegeneration.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限请求
 */
public class PermissionHelper {
    private Activity mActivity;
    private PermissionInterface mPermissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        this.mActivity = activity;
        this.mPermissionInterface = permissionInterface;
    }

    /**
     * 请求还没获得的权限，都已获得时直接回调成功
     */
    public void requestPermissions(String[] permissions) {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are collected, so granted ones are not asked again.
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        if (deniedList.isEmpty()) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            // The result comes back later to the Activity under this same request code, which
            // requestPermissionsResult uses to recognise it.
            ActivityCompat.requestPermissions(mActivity, deniedList.toArray(new String[0]),
                    mPermissionInterface.getPermissionsRequestCode());
        }
    }

    /**
     * 在Activity的onRequestPermissionsResult中调用
     *
     * @return true 是本类发起的请求并已处理
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returning false lets the Activity handle request codes that belong to other code.
        if (requestCode != mPermissionInterface.getPermissionsRequestCode()) {
            return false;
        }
        //请求被打断时grantResults为空，按拒绝处理
        boolean granted = grantResults.length > 0;
        // A single denial makes the whole request fail. For example, grant, deny, grant ends in
        // requestPermissionsFail.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            mPermissionInterface.requestPermissionsFail();
            return true;
        }
        mPermissionInterface.requestPermissionsSuccess();
        return true;
    }
}
