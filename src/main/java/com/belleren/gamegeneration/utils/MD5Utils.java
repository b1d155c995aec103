/*
 * Hashes a string's default-charset bytes with MD5 and returns the 16-byte digest as 32 lowercase
 * hex characters.
 */
package com.belleren.gamegeneration.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具类
 */
public class MD5Utils {

    /**
     * md5加密
     * @param string ：密码加密
     * @return 小写十六进制的 MD5 值
     */
    public static String md5Password(String string){
        // 1.创建信息摘要
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest  messageDigest = MessageDigest.getInstance("md5");
            // 2.加密
            byte[] digest = messageDigest.digest(string.getBytes());

            // 3.循环
            for (byte b:
                 digest) {
                // 4.与运算
                int i = b & 0xff;

                // 5.转换为16进制字符串
                String hexString = Integer.toHexString(i);
                // toHexString drops leading zeros, so bytes below 0x10 get a '0' in front; e.g.,
                // 0x07 gives "7", which becomes "07".
                if (hexString.length() == 1){
                    sb.append("0");
                }

                // 6.拼接
                sb.append(hexString);
            }

        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the exception is only printed and the still-empty buffer
            // yields "".
            e.printStackTrace();
        }
        return sb.toString();
    }
}
