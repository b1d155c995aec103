/*
 * Returns a device ID stored in preferences, creating a random one on first use.
 */
package com.briladex.vic.baselibrary.utils;

import java.util.UUID;

/**
 * 设备唯一标识：第一次生成UUID后保存，之后一直使用同一个
 */
public class DevicesUtil {
    private static final String KEY_UNIQUE_ID = "deviceUniqueId";

    /**
     * Synchronized so two first calls at once cannot create and store two different IDs.
     */
    public static synchronized String getUniqueID() {
        String id = (String) PreferenceUtil.get(KEY_UNIQUE_ID, "");
        if (StringVerifyUtil.isEmpty(id)) {
            // A UUID without dashes: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtil.put(KEY_UNIQUE_ID, id);
        }
        return id;
    }
}
