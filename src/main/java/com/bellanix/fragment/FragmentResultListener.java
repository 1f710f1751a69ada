package com.bellanix.fragment;

import android.os.Bundle;

/**
 * Interface definition for fragment callback.
 */
public interface FragmentResultListener {

    /**
     * Receives a tag together with a Bundle of result values.
     */
    public void onFragmentResult(String tag, Bundle args);

}
