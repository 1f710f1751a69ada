/*
 * Wraps the NewHomeHeaderLayout at the top of the home list as a RecyclerView holder; each bind,
 * listener and auto-play method hands its arguments straight to that layout. The holder keeps no
 * data of its own, so what is shown depends only on the last calls made on the layout.
 */
package com.bellanix.fragment.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bellanix.R;
import com.bellanix.dao.AdData;
import com.bellanix.dao.AdListData;
import com.bellanix.dao.HomeNaviData;
import com.bellanix.fragment.home.callback.HomeCallback;
import com.bellanix.view.home.NewHomeHeaderLayout;

import java.util.ArrayList;
import java.util.List;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Found once in the constructor and used by every method except release, so the item view must
     * contain a NewHomeHeaderLayout with this id.
     */
    private final NewHomeHeaderLayout headerLayout;

    public HeaderViewHolder(View view) {
        super(view);
        headerLayout = (NewHomeHeaderLayout) view.findViewById(R.id.headerLayout);
    }

    public void release() {
    }

    public void setHeaderListener(HomeCallback callback) {
        headerLayout.setHomeHeaderListener(callback);
    }

    public void bindAds(List<AdData> data) {
             headerLayout.setAds(data);
    }
    public void bindNavigation(ArrayList<HomeNaviData> navi) {
        headerLayout.setNavigation(navi);
    }
    public void bindAdList(AdListData adListData) {
        headerLayout.setAdList(adListData);
    }


    public void startAutoPlay(){
        headerLayout.startAutoPlay();
    }

    /**
     * Each of the top, middle and bottom ad rows takes a left and a right AdListData.
     */
    public void bindTopAds(AdListData left, AdListData right) {
        headerLayout.setTopAds(left, right);
    }

    public void bindMiddleAds(AdListData left, AdListData right) {
        headerLayout.setMiddleAds(left, right);
    }

    public void bindBottomAds(AdListData left,AdListData right) {
        headerLayout.setBottomAds(left, right);
    }

    public void stopAutoPlay() {
        headerLayout.stopAutoPlay();
    }
}
