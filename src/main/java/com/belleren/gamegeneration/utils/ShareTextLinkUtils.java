/*
 * Puts a code on the clipboard, reads one back from plain-text clipboard content, and clears the
 * clipboard. getSloganCode takes the text of the first clip item and returns what lies between its
 * first two '#' characters. It returns null when there is no clip, the clip is not plain text, the
 * text is null, or no non-empty code is found.
 */
package com.belleren.gamegeneration.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import com.briladex.vic.baselibrary.utils.LogUtil;

public class ShareTextLinkUtils {

    public static void addSloganCode2Clipboard(Context context, String sloganCode) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the clip's description; the code itself is the clip's text.
        ClipData mClipData = ClipData.newPlainText("Label", sloganCode);
        cmb.setPrimaryClip(mClipData);
    }

    /**
     * 查询口令代码
     */
    public static String getSloganCode(Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (!cmb.hasPrimaryClip()) {
            return null;
        }

        // 判断剪切板的内容的类型
        if (cmb.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            // 从数据集中获取（粘贴）第一条文本数据
            ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
            if (item.getText() != null) {
                // 剪贴板里的文字
                String inputString = item.getText().toString();

                // 口令位于两个 # 之间
                int position = inputString.indexOf("#");
                if (position >= 0) {
                    // Example: "share #AB12# now" gives s1 = "AB12# now" and s2 = "AB12"; "##"
                    // gives an empty s2 and so null.
                    String s1 = inputString.substring(position + 1);
                    int position2 = s1.indexOf("#");
                    if (position2 >= 0) {
                        String s2 = s1.substring(0, position2);
                        LogUtil.e("vic", "new2:" + s2);

                        if (s2.length() > 0) {
                            return s2;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static void clearClipboard(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                // The primary clip is replaced with an empty plain-text clip rather than removed,
                // so hasPrimaryClip still reports true and getSloganCode then returns null.
                // Failures are logged and not rethrown.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
            } catch (Exception e) {
                LogUtil.error(e.getMessage());
            }
        }
    }
}
