/*
 * Static helpers that read device, SIM, storage, locale and app facts from Android system services
 * and Build fields, mostly returning them as strings. getCarrier and getCombinedDeviceID fetch
 * their own TelephonyManager, while the other telephony methods share one that getTelephonyManager
 * caches in a static field on first use. getCombinedDeviceID merges several identifiers into one
 * MD5 hex string. Some methods replace null or empty platform values with a fallback string, while
 * others return them unchanged.
 */
package com.belleren.gamegeneration.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class DevicesUtils {


    /**
     * Cached by getTelephonyManager on first use and never cleared, so it comes from whichever
     * Context is passed first.
     */
    private static TelephonyManager telephonyManager;


    /**
     * 获取剩余内存
     */
    public static String getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // mi.availMem; 当前系统的可用内存
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills mi in place, so it must run before availMem, a byte count, is read.
        am.getMemoryInfo(mi);
        // 将获取的内存大小规格化
        return Formatter.formatFileSize(context, mi.availMem);
    }


    /**
     * 判断运营商
     */
    public static String getCarrier(Context mContext) {
        String res = "";
        TelephonyManager telephonyManager =
                (TelephonyManager) mContext
                        .getSystemService(Context.TELEPHONY_SERVICE);
        // Classification looks only at the IMSI's leading digits; a null or empty IMSI skips it
        // and gets the same fallback label as an unknown prefix.
        String subscriberId = telephonyManager.getSubscriberId();
        if (!TextUtils.isEmpty(subscriberId)) {
            // 无法识别的运营商返回未能识别
            res = "未能识别";
            // Each prefix is a distinct five-digit string, so at most one of these independent
            // checks can match; e.g., an IMSI starting 46001 reaches only the second branch, and
            // one starting 46009 keeps the fallback.
            if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
                res = "China Mobile";
            }
            if (subscriberId.startsWith("46001")) {
                res = "China Unicom";
            }
            if (subscriberId.startsWith("46003")) {
                res = "China Telecom";
            }
        } else {
            res = "未能识别";
        }
        return res;
    }

    public static String getDeviceSoftVersion(Context context) {
        //获取设备信息
        TelephonyManager tm = getTelephonyManager(context);
        String softversion = tm.getDeviceSoftwareVersion();
        String str = "not available";
        // Null and empty versions alike become "not available".
        if (!TextUtils.isEmpty(softversion))
            str = softversion;
        return str;
    }


    public static String getCombinedDeviceID(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String deviceId = tm.getDeviceId();

        // Builds a 15-character string: "35" followed by 13 digits, each one Build field's length
        // modulo 10; e.g., a MODEL of length 12 adds the digit 2. Because the expression starts
        // with a String, each int is appended as a digit rather than summed.
        String serial = "35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                Build.USER.length() % 10;

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String wifiMac = wifi.getConnectionInfo().getMacAddress();

        String bluetoothMac;
        try {
            BluetoothAdapter m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); // Local Bluetooth adapter
            bluetoothMac = m_BluetoothAdapter.getAddress();
        } catch (Exception e) {
            // If reading the adapter throws, for example when getDefaultAdapter returns null
            // because the device has no Bluetooth, a value derived from deviceId takes its place.
            bluetoothMac = deviceId + "mBTMAC";
        }

        // Any null part is concatenated as the text "null", so the combined string, and thus the
        // hash, can still be built when an identifier is missing.
        String globalDeviceId = deviceId + serial + androidId + wifiMac + bluetoothMac;

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        messageDigest.update(globalDeviceId.getBytes(), 0, globalDeviceId.length());

        byte[] bArray = messageDigest.digest();
        StringBuffer sb = new StringBuffer();

        // Each byte is masked to 0–255 and padded to two hex digits, giving 32 characters that are
        // uppercased at the end; e.g., byte 0x0A becomes "0a" and then "0A".
        for (int i1 = 0; i1 < bArray.length; i1++) {
            int b = (0xFF & bArray[i1]);
            if (b <= 0xF) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(b));
        }
        return sb.toString().toUpperCase();
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }


    /**
     * 获取手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }


    /**
     * 的到手机位置信息
     */
    public static CellLocation getPhoneLoaction(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        return telephonyManager.getCellLocation();
    }


    /**
     * 得到手机号码
     */
    public static String getPhoneNumber(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        return telephonyManager.getLine1Number();
    }


    /**
     * 得到手机状态
     */

    public static int getPhoneState(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        return telephonyManager.getCallState();
    }


    /**
     * 得到文件夹缓存路径
     */
    public static String getFileCachePath(Context context) {
        // Only the MEDIA_MOUNTED state counts as usable external storage. The internal-cache
        // result ends with a separator and the external result does not, so callers that append
        // file names must handle both forms.
        String bundlePath = "";
        // 检测sd是否可用
        if (!android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            // sd不可用
            bundlePath = context.getCacheDir().getAbsolutePath() + File.separator;
        } else {
            // sd卡可用
            bundlePath = Environment.getExternalStorageDirectory().getPath();
        }
        return bundlePath;
    }


    /**
     * 获取sd卡大小
     */
    public static long getSDSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Free space is available blocks times block size, computed in long; e.g., 1,000,000
        // blocks of 4096 bytes give 4,096,000,000 bytes, which would not fit in an int.
        return availableBlocks * blockSize;
    }


    /**
     * 判断是否有SD卡
     */
    public static boolean hasSdCard(Context context) {
        String sdStatus = android.os.Environment.getExternalStorageState();
        // Read-only mounts and every other state besides MEDIA_MOUNTED return false.
        if (!sdStatus.equals(android.os.Environment.MEDIA_MOUNTED)) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 获取SIM卡运营商代码
     */
    public static String getSimCode(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        // The operator code is read only when the SIM is ready; any other state, or a null
        // operator, leaves the empty string.
        int simState = telephonyManager.getSimState();
        String iNum = "";

        //getSimState判断sim卡是否准备好，准备好了他是5
        if (simState == telephonyManager.SIM_STATE_READY) {
            String operator = telephonyManager.getSimOperator();
            if (operator != null) {
                iNum = operator;
            }
        }
        return iNum;
    }


    /**
     * 获取手机运营商名称
     */
    public static String getSimPrivatorName(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        // Same readiness guard as getSimCode, but it returns the operator's display name.
        int simState = telephonyManager.getSimState();
        String iNum = "";

        //getSimState判断sim卡是否准备好，准备好了他是5
        if (simState == telephonyManager.SIM_STATE_READY) {
            String operator = telephonyManager.getSimOperatorName();
            if (operator != null) {
                iNum = operator;
            }
        }
        return iNum;
    }


    /**
     * 获取系统语言信息
     */
    public static String getSysLanguage() {
        return Locale.getDefault().getLanguage();
    }


    /**
     * 获取手机系统版本
     */
    public static String getSysRelease() {
        return android.os.Build.VERSION.RELEASE;
    }


    /**
     * 创建TelephonyManager
     */
    private static TelephonyManager getTelephonyManager(Context context) {
        // Later calls ignore their Context argument and return the manager obtained from the first
        // one.
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context
                    .getSystemService(Activity.TELEPHONY_SERVICE);
        }
        return telephonyManager;
    }


    /**
     * 获取用户的IMSI
     */
    public static String getUserPhoneId(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        // The IMSI is returned as the platform gives it, null included; unlike readSimSerialNum,
        // no empty-string substitute is applied.
        String phoneId = telephonyManager.getSubscriberId();
        return phoneId;
    }


    /**
     * 读取sim卡的序列号
     */
    public static String readSimSerialNum(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        String number = telephonyManager.getSimSerialNumber();
        if (number == null) {
            return "";
        } else {
            return number;
        }
    }


    /**
     * 获取设备的序列号
     */

    public static String readTelephoneSerialNum(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        String number = telephonyManager.getDeviceId();
        if (number == null) {
            // 获取不到时使用全零的默认值
            number = "000000000000000";
        }
        return number;
    }


    /**
     * 获取app名字
     */
    public static CharSequence getAppName(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 asks for no extra package data; only applicationInfo is needed to load the
        // label. An unknown package name surfaces as NameNotFoundException.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return packageInfo.applicationInfo.loadLabel(context.getPackageManager());
    }


}
