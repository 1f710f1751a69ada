/*
 * Runs a camera scanner screen and routes each decoded text to a product lookup, a viewer activity
 * or an error dialog. onResume calls startScan, which opens the camera at once if the preview
 * surface exists or waits for surfaceCreated. onPause and surfaceDestroyed close it again.
 * initCamera builds a CaptureActivityHandler that reports frames back through handleDecode and the
 * other ScanActivityHost methods. A decoded result stops the camera, beeps and vibrates, then
 * handleResultString picks a branch; server lookups add their records to SaoDataStore. Confirming
 * any error dialog restarts the camera and preview.
 */
package com.bellanix.Zxing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.dao.GoodsDetailResult;
import com.bellanix.dao.SaoData;
import com.bellanix.dao.ZxingResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.MessageBaseActivity;
import com.bellanix.goods.DetailActivity;
import com.bellanix.goods.GoodsTitleTipWindow;
import com.bellanix.network.error.ErrorMessages;
import com.bellanix.photoalbum.BitmapUtils;
import com.bellanix.photoalbum.PictureDetailActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QRCodeScanActivity extends MessageBaseActivity implements
        SurfaceHolder.Callback, ScanActivityHost {
    /**
     * Log tag; it is also returned as the page name and passed as the request tag to both
     * GoodsCartApi calls.
     */
    static final String TAG = "QRCodeScanActivity";
    public static final String CHARACTER_SET = "ISO-8859-1";
    // device model
    public static final String MODEL_MB860 =
            "MB860";
    // device manufacturer
    public static final String MANUFACTURER_OLYMPUS =
            "olympus";
    public static final String MANUFACTURER_MOTOROLA =
            "motorola";
    /**
     * Volume given to both the left and right channels of the beep player, as a fraction from 0.0
     * to 1.0.
     */
    private static final float BEEP_VOLUME = 0.50f;
    /**
     * Length in milliseconds of the vibration after a successful decode.
     */
    private static final long VIBRATE_DURATION = 200L;
    public final static String MODEL = Build.MODEL;//手机型号

    public final static String DEVICE = Build.DEVICE;//获取设备名等同于 android.os.Build.DEVICE

    public final static String MANUFACTURER = Build.MANUFACTURER;//生产厂家
    @BindView(R.id.txtResult)
    TextView txtResult;
    /**
     * True between surfaceCreated and surfaceDestroyed; startScan reads it to decide whether to
     * open the camera now or wait for the surface callback.
     */
    private boolean hasSurface;
    private CameraManager cameraManager;

    /**
     * initCamera creates this only while it is null, so startScan clears it first to get a fresh
     * handler. stopScan quits and clears it, so getHandler returns null while the camera is
     * stopped.
     */
    private CaptureActivityHandler captureHandler;// 拍照捕获的handler
    private boolean vibrateOnResult;// 震动权限
    private ViewfinderView viewfinderView;
    private Collection<BarcodeFormat> decodeFormats;

    private Map<DecodeHintType, ?> decodeHints;

    private String characterSet;
    // MediaPlayer instance
    private MediaPlayer mediaPlayer;
    private DecodeThread decodeThread;
    @BindView(R.id.right_history_btn)
    ImageView rightHistoryBtn;
    @BindView(R.id.right_menu_btn)
    ImageView rightMenuBtn;
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.lights_btn)
    ImageView lightsBtn;

    /**
     * Set in initViews from the ringer mode; when it is false, initBeep never creates the player.
     */
    private boolean playBeep;// 默认为false
    /**
     * Records the lights button state so each press flips the torch and the icon; the volume keys
     * drive the torch without touching it.
     */
    private boolean flashOn = false; //控制闪光灯
    /**
     * True from the start of a barcode lookup until its result or error arrives; handleDecode
     * drops every decoded frame while it is set.
     */
    private boolean decodingInProgress;// 解码

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_layout);
        ButterKnife.bind(this);
        hasSurface = false;
        initViews();
    }

    /**
     * One progress dialog shared by both server lookups: their onStart shows it, and their result
     * and error callbacks dismiss it.
     */
    private ProgressDialog decodingDialog;

    private void initViews() {
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        decodingDialog = new ProgressDialog(QRCodeScanActivity.this);
        decodingDialog.setMessage(getString(R.string.barcode_decoding));
        decodingDialog.setCanceledOnTouchOutside(false);
        // Touching outside the dialog is disabled, so only a back press cancels it; cancelling
        // interrupts a live decodeThread and drops the reference.
        decodingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (decodeThread != null && decodeThread.isAlive()) {
                    decodeThread.interrupt();
                    decodeThread = null;
                }
            }
        });

        playBeep = true;// 播放声音
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Only the normal ringer mode keeps the beep; silent and vibrate modes turn it off before
        // initBeep checks the flag.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeep();
        vibrateOnResult = true;
    }

    @Override
    protected void onResume() {

        super.onResume();
        Log.i(TAG, "onResume");
        // Runs on every resume, including the return from the detail and picture screens, so
        // scanning starts again after each handled result.
        startScan();
    }

    @OnClick({R.id.left_btn, R.id.right_menu_btn, R.id.right_history_btn, R.id.lights_btn})
    public void onClick(View view) {
        // The four ids are distinct, so at most one of these independent checks matches per click.
        if (view.getId() == R.id.left_btn) {
            finish();
        }
        if (view.getId() == R.id.right_menu_btn) {

            // Registers this activity as the popup's callback and hides the share entry before
            // anchoring the popup to the pressed view.
            GoodsTitleTipWindow.getInstance(this).setCallback(this);
            GoodsTitleTipWindow.getInstance(this).setShareVisible(false);
            GoodsTitleTipWindow.getInstance(this).show(view);

        }

        if (view.getId() == R.id.right_history_btn) {
            QRRecordFragment fragment = new QRRecordFragment();
            // Puts the scan history fragment into the root layout, keyed by this page's name and
            // the fragment's own request code.
            replaceFragment(R.id.root_layout, fragment, getPageName(), fragment.requestCode);

        }
        if (view.getId() == R.id.lights_btn) {
            // cameraManager must already exist here; startScan creates it from onResume.
            if (!flashOn) {
                flashOn = true;
                findViewById(R.id.lights_btn).setBackgroundResource(R.mipmap.icon_lights_b);
                cameraManager.turnOnFlashlight();
            } else {
                flashOn = false;
                findViewById(R.id.lights_btn).setBackgroundResource(R.mipmap.icon_lights_a);
                cameraManager.turnOffFlashlight();
            }
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                // Handle these events so they don't launch the Camera app
                return true;
            // Use volume up/down to turn on light
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // These set the torch directly and leave flashOn and the lights icon as they were.
                cameraManager.setTorch(false);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                cameraManager.setTorch(true);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startScan() {
        Log.i(TAG, "startScan");
        // The manager is built once and kept across pauses; the viewfinder is given the same
        // instance.
        if (cameraManager == null) {
            cameraManager = new CameraManager(getApplication());
            viewfinderView.setCameraManager(cameraManager);
        }
        // Clearing the handler makes initCamera create a new one, because stopScan quit the
        // previous one.
        captureHandler = null;
        decodeFormats = null;
        characterSet = null;

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
        }
    }

    /**
     * Quits the capture handler synchronously before closing the camera driver; a handler that is
     * already cleared is skipped.
     */
    private void stopScan() {
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
    }

    /**
     * Called from onDestroy to unregister the surface callback that startScan may have installed.
     */
    private void removeSurfaceCallback() {
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "onPause");

        // Stops the camera on every pause. The surface may outlive the pause, which is why
        // startScan checks hasSurface on resume.
        stopScan();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        removeSurfaceCallback();
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        Log.i(TAG, "initCamera");
        // surfaceCreated only logs a null holder before passing it on, so that case throws here.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager == null) {
            throw new IllegalStateException("CameraManager is null");
        }
        try {
            // An IOException while opening the driver is only logged, and no capture handler is
            // created. Any RuntimeException shows a toast and closes the screen.
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this,
                        decodeFormats, decodeHints, characterSet,
                        cameraManager);
            }
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            ToastUtil.show(this,getResources().getString(R.string.camera_init_fail));
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i(TAG, "surfaceCreated");
        if (holder == null) {
            Log.e(TAG,
                    "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Opens the camera only on the first creation after hasSurface was cleared.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i(TAG, "surfaceDestroyed");
        // Cleared first so the next startScan waits for a new surfaceCreated instead of using the
        // old surface.
        hasSurface = false;
        stopScan();
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            player.seekTo(0);
        }
    };

    /**
     * Builds the player once from the raw beep resource. On IOException the player is dropped, and
     * playBeepAndVibrate then only vibrates.
     */
    private void initBeep() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrateOnResult) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode,
            float scaleFactor) {

        // While a barcode lookup is pending, every result is ignored. A null result only asks the
        // handler to restart the preview. A real result closes the camera before the beep and the
        // routing.
        if (!decodingInProgress) {
            if (rawResult == null) {
                Log.i(TAG, "Activity.handleDecode  rawResult == null");
                restartPreview();
            } else {
                stopScan();
                playBeepAndVibrate();
                handleResultString(rawResult.getText(), barcode);
            }
        }

    }

    private void restartPreview() {
        try {
            Log.i(TAG, "Activity. restartPreviewAndDecode");
            // If captureHandler is null, the message has no target and sendToTarget throws; the
            // catch only prints that.
            Message message = Message.obtain(captureHandler, R.id.restart_preview);
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public Handler getHandler() {
        // Null from stopScan until the next initCamera builds a handler.
        return captureHandler;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public void returnResult(Intent intent) {
        // Hands the intent back with RESULT_OK and closes the scanner.
        setResult(RESULT_OK, intent);
        QRCodeScanActivity.this.finish();
    }

    @Override
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's private files directory, under a
     * name from BitmapUtils. The returned path stays empty if creating the file throws, but it is
     * still returned if compression fails afterwards.
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        FileOutputStream outputStream = null;
        String path = "";
        try {
            File file = new File(getFilesDir().getAbsolutePath(), BitmapUtils.createImageFileName());
            file.createNewFile();
            path = file.getAbsolutePath();
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * For a mall goods link whose only hyphen follows goods, ending in goods-123.html, splitting
     * on the hyphen gives 123.html as element 1. The part before its first dot, 123, is the id
     * passed to loadGoodsDetail. Mall links without a goods segment open in a viewer, digit-only
     * text goes to the barcode lookup, and anything else shows the error dialog.
     */
    private void handleResultString(String resultString, Bitmap barcode) {
        if (TextUtils.isEmpty(resultString)) {
            Log.i(TAG, "Activity.handleDecode  resultString is Empty");
            restartPreview();
        } else {
            Log.i(TAG, "resultString=" + resultString);
            if (matchesUrl(resultString)) {
                // Uses the same pattern as matchesUrl, so here it returns the first matched
                // substring rather than the empty fallback.
                String isUrlStr = extractUrl(resultString);
                if (isMallHost(isUrlStr)) {
                    if (isUrlStr.contains("goods-")) {
                        String[] goods_stirng = isUrlStr.split("-");
                        // For text ending right after goods-, split drops the trailing empty
                        // element, the length is 1 and no branch runs.
                        if (goods_stirng.length > 1) {
                            String goodsid = goods_stirng[1].split("\\.")[0];
                            try {
                                // A non-numeric id makes parseInt throw, and the error dialog is
                                // shown instead.
                                loadGoodsDetail(Integer.parseInt(goodsid), true);
                            } catch (Exception e) {
                                showErrorDialog("对不起，只能识别自己产品！");
                            }

                        }
                    } else {
                        // Mall links without goods- are handed to whatever activity can view the
                        // URI.
                        Uri uri = Uri.parse(isUrlStr);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }

                } else {
                    showErrorDialog("对不起，只能识别自己产品！");
                }
            } else if (isAllDigits(resultString)) {
                queryZxingResult(resultString);


            } else {
                showErrorDialog("对不起，只能识别自己产品！");
            }

        }
    }

    /**
     * Fetches goods by id. onStart shows the dialog unless it is already showing, and code 1
     * counts as success. With isgoodsDetail true, the record is stored and the goods open in
     * DetailActivity. With false, cn_link is stored as the image path and PictureDetailActivity
     * opens with request code 11. Other codes and network errors show the server or mapped
     * message. Unlike queryZxingResult, it never sets decodingInProgress.
     */
    private void loadGoodsDetail(final int goodsid, final boolean isgoodsDetail) {
        GoodsCartApi.getInstance().loadGoodsDetail(new ApiCallback<GoodsDetailResult>() {
            @Override
            public void onResult(final GoodsDetailResult result, boolean fromCache) {
                decodingDialog.dismiss();

                if (result.getCode() == 1) {
                    if (isgoodsDetail) {
                        SaoData record = new SaoData();
                        record.setGoodsData(result.getData());
                        SaoDataStore.getInstance().addRecord(record);
                        Intent intent = new Intent(QRCodeScanActivity.this, DetailActivity.class);
                        intent.putExtra("saoma_data", result.getData());
                        startActivity(intent);
                    } else {
                        SaoData record = new SaoData();
                        record.setGood_canshu_imagepath(result.getData().getCn_link());
                        record.setGoodsData(result.getData());
                        SaoDataStore.getInstance().addRecord(record);
                        String path = record.getGood_canshu_imagepath();

                        Intent intent = new Intent(QRCodeScanActivity.this, PictureDetailActivity.class);
                        intent.putExtra("path", path);
                        intent.putExtra("type", false);
                        intent.putExtra("delete", false);
                        startActivityForResult(intent, 11);
                    }

                } else {
                    showErrorDialog(result.getMessage());
                }

            }

            @Override
            public void onError(VolleyError error) {
                decodingDialog.dismiss();
                showErrorDialog(ErrorMessages.getErrorMessage(error, QRCodeScanActivity.this));
            }

            @Override
            public void onStart() {
                if (!decodingDialog.isShowing()) {
                    decodingDialog.show();
                }
            }

            @Override
            public Class<GoodsDetailResult> getResultClass() {
                return GoodsDetailResult.class;
            }
        }, goodsid, TAG);

    }

    //匹配返回
    private boolean matchesUrl(String url) {

        // Searches anywhere in the text for an optional scheme or www, then a lazy run of non-CJK,
        // non-space characters, a dot, one of the listed suffixes and more such characters. Text
        // of digits alone never matches, because it has no dot and suffix.
        Pattern r = Pattern.compile("(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]*?\\.(com|net|cn|me|tw|fr|example)[^\u4e00-\u9fa5\\s]*");
        Matcher m = r.matcher(url);
        return m.find();
    }


    private boolean isMallHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            host = Uri.parse("http://" + url).getHost();
        }
        if (host == null) {
            return false;
        }
        // Accepts the mall domain or any subdomain of it, ignoring case, because each extra label
        // must end in a dot.
        return host.matches("(?i)([^.]+\\.)*shop\\.example");
    }

    //返回结果
    private String extractUrl(String url) {

        //匹配结果
        Pattern r = Pattern.compile("(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]*?\\.(com|net|cn|me|tw|fr|example)[^\u4e00-\u9fa5\\s]*");
        Matcher m = r.matcher(url);
        //结果返回
        if (m.find()) {
            // group(0) is the whole match, including any scheme and the trailing path.
            return m.group(0);
        } else {
            return "";
        }

    }
    /**
     * Scans from the last character back and returns false at the first non-digit. For example,
     * 69012A fails at A and 6901234567890 passes. Character.isDigit also accepts non-ASCII Unicode
     * digits. An empty string returns true because the loop never runs; handleResultString rules
     * that case out beforehand.
     */
    public static boolean isAllDigits(String str) {
        //获得输入的参数的长度
        int sz = str.length();
        /*
          Character类里面的isDigit(char c)这个方法是用来判断字符是否在0 -9之间,
         *
          若判断有false返回,则说明输入参数不全是数字,此时返回false
        */
        while (--sz >= 0) {
            if (Character.isDigit(str.charAt(sz)) == false) {
                return false;
            }
        }
        return true;
    }
    /**
     * Shows the message with one confirm button; confirming is how scanning resumes after a
     * rejected or failed result.
     */
    private void showErrorDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // When the surface still exists, startScan builds a new capture handler, which
                // gives the restart message that follows a target.
                startScan();
                restartPreview();

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Looks up goods by a numeric barcode. decodingInProgress is set in onStart and cleared on
     * both result and error, so handleDecode is blocked while the request runs. A code-1 result
     * with data is stored with its cn_link as the image path and opens PictureDetailActivity with
     * request code 11. Code 1 without data, or any other code, shows an error dialog.
     */
    private void queryZxingResult(final String zxing_number) {
        GoodsCartApi.getInstance().loadGoodsByBarcode(new ApiCallback<ZxingResult>() {
            @Override
            public void onResult(ZxingResult result, boolean fromCache) {
                decodingInProgress = false;
                decodingDialog.dismiss();
                if (result.getCode() == 1) {
                    if (result.getData() == null) {
                        showErrorDialog("对不起亲，未能查到此产品的中文标签，可能是因为小编太懒没及时更新，请见谅，后台已通知小编。您可以拨打4000000000请客服mm帮你查询，谢谢！");
                    } else {
                        SaoData record = new SaoData();
                        record.setGood_canshu_imagepath(result.getData().getCn_link());
                        record.setGoodsData(result.getData());
                        SaoDataStore.getInstance().addRecord(record);
                        String path = record.getGood_canshu_imagepath();

                        Intent intent = new Intent(QRCodeScanActivity.this, PictureDetailActivity.class);
                        intent.putExtra("path", path);
                        intent.putExtra("type", false);
                        intent.putExtra("delete", false);
                        startActivityForResult(intent, 11);
                    }



                } else {
                    decodingDialog.dismiss();
                    showErrorDialog(result.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                decodingInProgress = false;
                decodingDialog.dismiss();
                showErrorDialog(ErrorMessages.getErrorMessage(error, QRCodeScanActivity.this));
            }

            @Override
            public void onStart() {
                decodingInProgress = true;
                decodingDialog.show();
            }

            @Override
            public Class<ZxingResult> getResultClass() {
                return ZxingResult.class;
            }
        }, zxing_number, TAG);



    }
}
