/*
 * Checks the server for a newer app version and shows an update dialog. checkUpdate sends a GET
 * whose reply is parsed into VersionResult. An update is offered only when code is 1, data is
 * present and the server's version_code is above the installed versionCode. Otherwise a manual
 * check shows an "up to date" toast and the optional listener hears onNoUpdate. A failed request
 * only shows a toast for a manual check. The listener is not called when the dialog is shown or
 * when the request fails.
 */
package com.bellanix.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellanix.dao.VersionData;
import com.bellanix.dao.VersionResult;
import com.bellanix.image.RequestManager;
import com.bellanix.network.error.ErrorMessages;
import com.bellanix.network.request.ParamsRequest;
import com.bellanix.util.ToastUtil;

/**
 * 版本更新检查：向服务器查询最新版本，比安装的版本新时弹框提示，点“立即下载”用浏览器打开下载地址
 */
public class UpdateManager {

    /**
     * Tag under which the version request is queued in RequestManager.
     */
    private static final String TAG = "UpdateManager";

    private static volatile UpdateManager instance = null;

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param manual   用户手动检查时提示“已是最新版本”和网络错误，启动时的自动检查不提示
     * @param listener 检查结果，可为 null
     */
    public void checkUpdate(final Context context, final boolean manual, final UpdateListener listener) {
        // The context is final because both callbacks and the dialog built later use it.
        ParamsRequest<VersionResult> request = new ParamsRequest<VersionResult>(Request.Method.GET,
                "https://api.shop.example/app/app/version",
                VersionResult.class, new Response.Listener<VersionResult>() {
                    @Override
                    public void onResponse(VersionResult response, boolean cached) {
                        VersionData version = response.getData();
                        // Example: installed 12 and server 13 shows the dialog; server 12 is not
                        // greater, so the no-update path runs. A null data or a code other than 1
                        // also falls through to that path.
                        if (response.getCode() == 1 && version != null && version.getVersion_code() > getVersionCode(context)) {
                            showUpdateDialog(context, version);
                            return;
                        }
                        // Automatic checks stay silent here; only a manual check gets this toast.
                        if (manual) {
                            ToastUtil.show(context, "已是最新版本");
                        }
                        if (listener != null) {
                            listener.onNoUpdate();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean cached) {
                        // Errors surface only on manual checks, and the listener is not notified
                        // either way.
                        if (manual) {
                            ToastUtil.show(context, ErrorMessages.getErrorMessage(error, context));
                        }
                    }

                    @Override
                    public void onNetworking() {
                    }
                });
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Reads this app's own versionCode. It falls back to 0 when the package lookup fails, so any
     * positive server version then counts as newer.
     */
    private int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The title joins the version name, and the body is the server's content text.
     */
    private void showUpdateDialog(final Context context, final VersionData version) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version.getVersion_name())
                .setMessage(version.getContent())
                .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW on the download URL lets the system choose an app to open
                        // it.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * Receives only the no-update outcome.
     */
    public interface UpdateListener {
        void onNoUpdate();
    }
}
