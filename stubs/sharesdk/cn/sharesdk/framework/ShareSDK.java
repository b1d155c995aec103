package cn.sharesdk.framework;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import cn.sharesdk.framework.loopshare.LoopSharePasswordListener;
import cn.sharesdk.framework.loopshare.MoblinkActionListener;

/**
 * Stand-in for the share SDK (not served): a link id is made for the share params and kept in
 * SharedPreferences; readPassWord finds "#id#" on the clipboard and answers those params.
 */
public class ShareSDK {
    private static final String PREFS = "moblink_stand_in";

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /**
     * 把params(有"params"键时取其中的Map)存到新id下，回调该id
     */
    public static void mobLinkGetMobID(HashMap<String, Object> params, final MoblinkActionListener listener) {
        Context context = MobSDK.getContext();
        if (context == null) {
            post(() -> listener.onError(new IllegalStateException("MobSDK未初始化")));
            return;
        }
        Object inner = params.get("params");
        Map<?, ?> map = inner instanceof Map ? (Map<?, ?>) inner : params;
        // Unlike MobLink, whose ids come from its server, this id is made locally and kept only in
        // this app's SharedPreferences, so readPassWord can resolve it only on the same install.
        final String mobId = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        prefs(context).edit().putString(mobId, new JSONObject(map).toString()).apply();
        post(() -> listener.onResult(mobId));
    }

    /**
     * 剪贴板上"#id#"对应的params，以HashMap回调
     */
    public static void readPassWord(boolean flag, final LoopSharePasswordListener listener) {
        Context context = MobSDK.getContext();
        String json = null;
        if (context != null) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
            if (text != null) {
                String s = text.toString();
                int start = s.indexOf('#');
                int end = start < 0 ? -1 : s.indexOf('#', start + 1);
                if (end > start + 1) {
                    json = prefs(context).getString(s.substring(start + 1, end), null);
                }
            }
        }
        if (json == null) {
            post(() -> listener.onError(new IllegalArgumentException("口令无效")));
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            final HashMap<String, Object> result = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, object.get(key));
            }
            post(() -> listener.onResult(result));
        } catch (final JSONException e) {
            post(() -> listener.onError(e));
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
