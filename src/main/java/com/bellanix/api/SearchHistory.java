/*
 * Keeps the search keyword history as one JSON string, stored under a single key in
 * FileCacheManager and read back through Gson as a HistoryResult. Each call reads the cache
 * afresh, so no list is held in memory between calls. clearHistory writes an empty string, which
 * getHistory and addHistory both treat as "no history".
 */
package com.bellanix.api;

import android.text.TextUtils;

import com.bellanix.MyApplication;
import com.bellanix.dao.HistoryResult;
import com.bellanix.util.FileCacheManager;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SearchHistory {

    private static volatile SearchHistory instance = null;

    private static final String HISTORY_KEY = "history";

    /**
     * A single Gson instance handles both reading and writing HistoryResult JSON.
     */
    private Gson gson = new Gson();

    public static SearchHistory getInstance() {
        if (instance == null) {
            synchronized (SearchHistory.class) {
                if (instance == null) {
                    instance = new SearchHistory();
                }
            }
        }
        return instance;
    }

    public ArrayList<String> getHistory() {
        String value = FileCacheManager.getInstance(MyApplication.getInstance()).getString(HISTORY_KEY);
        ArrayList<String> result;
        // Covers both a missing entry and the empty string that clearHistory writes.
        if (TextUtils.isEmpty(value)) {
            result = new ArrayList<>();
        } else {
            HistoryResult fromJson = gson.fromJson(value, HistoryResult.class);
            result = fromJson.getData();
        }
        return result;
    }

    public void addHistory(String keyword) {
        String value = FileCacheManager.getInstance(MyApplication.getInstance()).getString(HISTORY_KEY);
        HistoryResult history;
        if (TextUtils.isEmpty(value)) {
            history = new HistoryResult();
        } else {
            history = gson.fromJson(value, HistoryResult.class);
        }
        ArrayList<String> hisList = history.getData();
        // Duplicates are skipped, not moved to the front, so re-searching "shoes" keeps its old
        // position. New keywords go to index 0, so the list is newest-first, and the cache is
        // rewritten only when something was added.
        if (!hisList.contains(keyword)) {
            hisList.add(0, keyword);
            String jsonHistory = gson.toJson(history);
            FileCacheManager.getInstance(MyApplication.getInstance()).putString(HISTORY_KEY, jsonHistory);
        }
    }

    public void clearHistory() {
        FileCacheManager.getInstance(MyApplication.getInstance()).putString(HISTORY_KEY, "");
    }
}
