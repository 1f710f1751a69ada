package com.bellanix.api;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bellanix.MyApplication;
import com.bellanix.dao.PushMessageData;
import com.bellanix.dao.PushMessageResult;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.FileCacheManager;
import com.bellanix.util.LogUtil;
import com.bellanix.util.PreferenceHelper;
import com.bellanix.push.MessageItemCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PushManager {

    public static final String PUSH_OPEN_KEY = "push_open";
    private static final String MESSAGE_FILE_NAME = "message_file.txt";
    private static final String UNREAD_COUNT_KEY = "message_unread_count";

    private static volatile PushManager instance = null;

    private ArrayList<MessageItemCallback> listeners = new ArrayList<>();

    public void addListener(MessageItemCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MessageItemCallback listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    public void initPush() {

        boolean isOpen = PreferenceHelper.getInstance(MyApplication.getInstance())
                .getBoolean(PushManager.PUSH_OPEN_KEY, true);

        if (isOpen) {

            JPushInterface.setDebugMode(true);
            JPushInterface.init(MyApplication.getInstance());

            Set<String> set = new HashSet<>();
            set.add("test");
            JPushInterface.setTags(MyApplication.getInstance(), set, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    LogUtil.log("设置tag=" + i);
                }
            });
        }
    }

    public void setPushEnabled(boolean isChecked) {
        PreferenceHelper.getInstance(MyApplication.getInstance()).putBoolean(PUSH_OPEN_KEY, isChecked);
        //关闭或开启推送
        if (isChecked) {
            JPushInterface.init(MyApplication.getInstance());
        } else {
            JPushInterface.stopPush(MyApplication.getInstance());
        }
    }

    public void saveMessage(String message, String url) {

        PushMessageData data = new PushMessageData();
        data.setMessage(message);
        data.setTime(DensityUtil.getCurrentTime());
        data.setUrl(url);

        Gson gson = new Gson();

        String json = FileCacheManager.getInstance(MyApplication.getInstance()).readFile(MESSAGE_FILE_NAME);
        PushMessageResult messageResult;

        if (TextUtils.isEmpty(json)) {
            messageResult = new PushMessageResult();
        } else {
            messageResult = gson.fromJson(json, PushMessageResult.class);
        }

        messageResult.getData().add(0, data);
        FileCacheManager.getInstance(MyApplication.getInstance()).writeFile(MESSAGE_FILE_NAME, gson.toJson(messageResult));
        increaseUnreadCount();
    }

    public PushMessageResult getMessages() {

        String json = FileCacheManager.getInstance(MyApplication.getInstance()).readFile(MESSAGE_FILE_NAME);

        if (TextUtils.isEmpty(json)) {
            return new PushMessageResult();
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, PushMessageResult.class);
        }
    }

    public void clearMessages() {
        FileCacheManager.getInstance(MyApplication.getInstance()).writeFile(MESSAGE_FILE_NAME, "");
    }

    public PushMessageResult deleteMessage(int position) {

        String json = FileCacheManager.getInstance(MyApplication.getInstance()).readFile(MESSAGE_FILE_NAME);
        Gson gson = new Gson();
        PushMessageResult result;

        if (TextUtils.isEmpty(json)) {
            result = new PushMessageResult();
        } else {
            result = gson.fromJson(json, PushMessageResult.class);
        }

        result.getData().remove(position);

        FileCacheManager.getInstance(MyApplication.getInstance()).writeFile(MESSAGE_FILE_NAME, gson.toJson(result));

        return result;
    }

    public void increaseUnreadCount() {

        int count = PreferenceHelper.getInstance(MyApplication.getInstance()).getInt(UNREAD_COUNT_KEY, 0);
        count += 1;

        PreferenceHelper.getInstance(MyApplication.getInstance()).putInt(UNREAD_COUNT_KEY, count);

        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onItemRemoved(count);
        }
    }

    public int getUnreadCount() {
        return PreferenceHelper.getInstance(MyApplication.getInstance()).getInt(UNREAD_COUNT_KEY, 0);
    }

    public void clearUnreadCount() {
        PreferenceHelper.getInstance(MyApplication.getInstance()).putInt(UNREAD_COUNT_KEY, 0);

        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onItemRemoved(0);
        }
    }
}
