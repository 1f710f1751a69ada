/*
 * The signature covers only the caller's entries, since "sign" is added after hashing, and the
 * JSON keys come out in the same sorted order.
 */
package com.bellanix.network.error;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名：参数按 key 排序后拼成 key=value&key=value，取 MD5 作为 sign 放进参数里，
 * 返回作为请求 body 的 JSON 字符串。传入的 map 不被修改。
 */
public class ParamsSigner {

    private static final String SIGN_KEY = "sign";

    public static String sign(Map<?, ?> params) {
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            // Keys become strings through String.valueOf, so a null key turns into "null", and
            // sorting uses natural string order, so "Z" comes before "a".
            sorted.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Values are appended via toString, so {imei=x, code=12} becomes "code=12&imei=x".
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        sorted.put(SIGN_KEY, md5(builder.toString()));
        return new Gson().toJson(sorted);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, so -1 prints as "ff"
                // and each of the 16 bytes gives two characters, 32 in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
