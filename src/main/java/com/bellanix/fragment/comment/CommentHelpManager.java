/*
 * Records which comments this device has marked as helpful, keyed by comment id and the device's
 * IP, in a JSON file kept through FileCacheManager. A lazily built singleton resolves the IP once,
 * at construction. isHelped and getHelpDataList read and parse the whole file on each call.
 * addHelpData reads the file, appends one entry and rewrites it.
 */
package com.bellanix.fragment.comment;

import android.text.TextUtils;
import android.util.Log;

import com.bellanix.MyApplication;
import com.bellanix.dao.CommentHelpData;
import com.bellanix.dao.CommentHelpResult;
import com.bellanix.util.FileCacheManager;
import com.bellanix.util.LogUtil;
import com.google.gson.Gson;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import khandroid.ext.apache.http.conn.c.a;

public class CommentHelpManager {

    private String localIp;//本机的ip

    public CommentHelpManager() {
        localIp = getLocalIp();
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile CommentHelpManager instance = null;// 保证可见性

    public static CommentHelpManager getInstance() {
        if (instance == null) {
            synchronized (CommentHelpManager.class) {
                if (instance == null)
                    instance = new CommentHelpManager();
            }
        }
        return instance;
    }

    private static final String COMMENT_HELP_FILE = "comment_help.txt";

    //获取本地ip
    public String getLocalIp() {
        // Returned when no interface yields an accepted address or the interface enumeration
        // throws.
        String strIp = "127.0.0.1";
        try {
            for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements(); ) {
                NetworkInterface niFace = enNetI.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = niFace.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress mInetAddress = enumIpAddr.nextElement();
                    // The first non-loopback address that also passes a.a is returned. At that
                    // point strIp only carries log text; callers get the raw host address.
                    if (!mInetAddress.isLoopbackAddress() && a.a(mInetAddress.getHostAddress())) {
                        strIp = "本机的ip是：" + mInetAddress.getHostAddress();
                        LogUtil.log(strIp);
                        return mInetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Log.e("bolaihiu", "获取本地ip地址失败,127.0.0.1");
            e.printStackTrace();
        }
        return strIp;
    }

    public boolean isHelped(int commentId) {
        boolean flag = false;
        ArrayList<CommentHelpData> list = getHelpDataList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getComment_id() == commentId && list.get(i).getIp().equals(localIp)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    public ArrayList<CommentHelpData> getHelpDataList() {
        ArrayList<CommentHelpData> list = new ArrayList<>();
        FileCacheManager fileCacheManager = FileCacheManager.getInstance(MyApplication.getInstance());
        String jsonCache = fileCacheManager.readFile(COMMENT_HELP_FILE);
        //判断缓存有没有
        if (!TextUtils.isEmpty(jsonCache)) {
            CommentHelpResult result = new Gson().fromJson(jsonCache, CommentHelpResult.class);
            list = result.getData();
        }
        return list;
    }

    public void addHelpData(int commentId) {
        CommentHelpData data = new CommentHelpData();
        data.setComment_id(commentId);
        data.setIp(localIp);
        Gson gson = new Gson();

        FileCacheManager fileCacheManager = FileCacheManager.getInstance(MyApplication.getInstance());
        String jsonCache = fileCacheManager.readFile(COMMENT_HELP_FILE);
        CommentHelpResult result;
        //判断缓存有没有
        if (TextUtils.isEmpty(jsonCache)) {
            result = new CommentHelpResult();
        } else {
            result = gson.fromJson(jsonCache, CommentHelpResult.class);
        }
        // No duplicate check is made, so a repeated id adds another entry, which isHelped still
        // reads as true.
        result.getData().add(data);
        String json = gson.toJson(result);
        fileCacheManager.writeFile(COMMENT_HELP_FILE, json);
    }

}
