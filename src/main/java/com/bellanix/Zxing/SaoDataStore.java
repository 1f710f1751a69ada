/*
 * Keeps the scan history as one Gson-serialised SaoDataResult under a single FileCacheManager key,
 * newest entry first. Each add reads the whole list, puts the new entry in front and writes the
 * list back.
 */
package com.bellanix.Zxing;

import android.text.TextUtils;

import com.bellanix.MyApplication;
import com.bellanix.dao.SaoData;
import com.bellanix.dao.SaoDataResult;
import com.bellanix.util.FileCacheManager;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 扫码记录，最新的在前
 */
public class SaoDataStore {

    private static volatile SaoDataStore instance = null;

    private static final String RECORD_KEY = "sao_records";

    private Gson gson = new Gson();

    public static SaoDataStore getInstance() {
        if (instance == null) {
            synchronized (SaoDataStore.class) {
                if (instance == null) {
                    instance = new SaoDataStore();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty cached string yields a new empty list instead of a parse.
     */
    public ArrayList<SaoData> getRecords() {
        String value = FileCacheManager.getInstance(MyApplication.getInstance()).getString(RECORD_KEY);
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<>();
        }
        return gson.fromJson(value, SaoDataResult.class).getData();
    }

    public void addRecord(SaoData data) {
        SaoDataResult records = new SaoDataResult();
        records.setData(getRecords());
        // Inserting at index 0 keeps the newest entry first. Duplicates are not checked, so
        // scanning the same code twice stores two entries.
        records.getData().add(0, data);
        FileCacheManager.getInstance(MyApplication.getInstance()).putString(RECORD_KEY, gson.toJson(records));
    }
}
