/*
 * Keeps one shared instance holding the application Context that registers broadcast receivers
 * under an owner name plus an action. It also sends broadcasts that carry at most one extra, under
 * the key "result". addAction registers a receiver and stores it in the map under "owner,action",
 * and destroy and clearAll read the same map to unregister it. The send methods differ only in how
 * the payload is packed: none, a Parcelable, one boxed primitive or String, or a Gson JSON string.
 * Receivers must read "result" with the getter that matches the send method used.
 */
package com.briladex.vic.baselibrary.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Parcelable;

import com.briladex.vic.baselibrary.utils.LogUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BroadcastManager {
    public static final String ACTION_RECEIVE_COMMON = "com.briladex.vic.baselibrary.app.common";
    private String TAG = this.getClass().getSimpleName();
    /**
     * Created lazily by getInstance; only the first caller's Context decides which application
     * context every later call uses.
     */
    private static BroadcastManager mInstance;
    private Context mContext;
    /**
     * Keys have the form owner + "," + action, e.g. "MainActivity,network"; values are the
     * receivers currently registered through this manager.
     */
    private Map<String, BroadcastReceiver> receiverMap;

    private BroadcastManager(Context context) {
        this.mContext = context.getApplicationContext();
        receiverMap = new HashMap<>();
    }

    public static BroadcastManager getInstance(Context context) {
        // Checked without the lock and again inside it, so a thread that waited on the lock does
        // not build a second instance; later calls ignore their context argument.
        if (mInstance == null) {
            synchronized (BroadcastManager.class) {
                if (mInstance == null) {
                    mInstance = new BroadcastManager(context);
                }
            }
        }
        return mInstance;
    }


    /**
     * activityName only forms part of the map key and is not matched against any Activity; destroy
     * must be given the same pair to release the receiver.
     */
    public void addAction(final String activityName, String action,BroadcastReceiver receiver) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            // Registers before storing; if registration throws, nothing is put in the map and the
            // error is only printed. The actions are the app's own, so other apps can't send them
            // where the system lets the receiver be kept unexported (Android 13 and later).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(receiver, filter);
            }
            // The map keeps one receiver per key; adding the same pair again replaces the stored
            // entry and unregisters the earlier receiver.
            BroadcastReceiver old = receiverMap.put(activityName + "," + action, receiver);
            if (null != old && old != receiver) {
                try {
                    mContext.unregisterReceiver(old);
                } catch (Exception ignored) {
                }
            }
            LogUtil.e(TAG,"addAction:"+activityName + "," + action+"==="+receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 原样接收
     *
     * @param action 填入Intent的Action
     */
    public void sendBroadcast(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        mContext.sendBroadcast(intent);
    }


    /**
     * object must implement Parcelable, or the cast throws ClassCastException before anything is
     * sent; receivers read it with getParcelableExtra("result").
     */
    public void sendBroadcastAddParcelable(String action, Object object) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("result", (Parcelable) object);
        mContext.sendBroadcast(intent);
    }

    /**
     * Picks the putExtra overload by the runtime type of object, so the receiver must use the
     * matching getter; e.g. an Integer 5 arrives as an int and is read with getIntExtra("result",
     * def). Null or any other type, including a Parcelable, reaches the last branch and throws
     * without sending.
     */
    public void sendBroadcastAddBase(String action, Object object) {
        Intent intent = new Intent();
        if (object instanceof Boolean) {
            intent.putExtra("result", (boolean) object);
            intent.setAction(action);
            mContext.sendBroadcast(intent);
        } else if (object instanceof Byte) {
            intent.putExtra("result", (byte) object);
            intent.setAction(action);
            mContext.sendBroadcast(intent);
        } else if (object instanceof Character) {
            intent.putExtra("result", (char) object);
            intent.setAction(action);
            mContext.sendBroadcast(intent);
        } else if (object instanceof Short) {
            intent.putExtra("result", (short) object);
            intent.setAction(action);
            mContext.sendBroadcast(intent);
        } else if (object instanceof Integer) {
            intent.putExtra("result", (int) object);
            intent.setAction(action);
            mContext.sendBroadcast(intent);
        } else if (object instanceof Long) {
            intent.putExtra("result", (long) object);
            intent.setAction(action);
            mContext.sendBroadcast(intent);
        } else if (object instanceof Float) {
            intent.putExtra("result", (float) object);
            intent.setAction(action);
            mContext.sendBroadcast(intent);
        } else if (object instanceof Double) {
            intent.putExtra("result", (double) object);
            intent.setAction(action);
            mContext.sendBroadcast(intent);
        } else if (object instanceof String) {
            intent.putExtra("result", (String) object);
            intent.setAction(action);
            mContext.sendBroadcast(intent);
        } else {
            throw new RuntimeException("object类型不匹配");
        }
    }

    /**
     * The object goes out as a String, e.g. a map from a to 1 becomes {"a":1}; receivers read
     * getStringExtra("result") and parse it back.
     */
    public void sendBroadcastAddJson(String action, Object object) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("result", new Gson().toJson(object));
        mContext.sendBroadcast(intent);
    }

    /**
     * Removes the entry before unregistering, so the map is cleared even when unregisterReceiver
     * fails; an unknown pair returns null and does nothing.
     */
    public void destroy(String activityName, String action) {
        if (null != receiverMap) {
            BroadcastReceiver receiver = receiverMap.remove(activityName + "," + action);
            LogUtil.e(TAG,"destroy:"+activityName + "," + action+"==="+receiver);
            if (null != receiver) {
                try {
                    mContext.unregisterReceiver(receiver);
                }catch (Exception e){
                }
            }
        }
    }

    public void clearAll() {
        if (null != receiverMap) {
            // Unregisters every stored receiver, ignoring errors, then empties the map.
            for (BroadcastReceiver receiver : receiverMap.values()) {
                try {
                    mContext.unregisterReceiver(receiver);
                } catch (Exception ignored) {
                }
            }
            receiverMap.clear();
        }
    }
}
