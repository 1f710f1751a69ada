/*
 * Header row of the health list showing a slide banner, two fixed top ads, a marquee and a sign-in
 * strip. After the constructor binds the views, setData fills them from the page data and keeps
 * the first entry of each top-ad list, while setAdListener routes banner, top-ad and sign-in
 * events to one shared listener. A click on the banner or on a top-ad frame hands the matching
 * AdData to that listener.
 */
package com.bellanix.fragment.health.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.dao.AdData;
import com.bellanix.dao.HealthNewData;
import com.bellanix.fragment.health.listener.HealthAdListener;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.bannerview.GalleryView;
import com.bellanix.view.health.HealthUpMarqueerLayout;
import com.bellanix.view.user.UserSingInLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HealthHeaderV2ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.health_banner)
    GalleryView healthBanner;
    @BindView(R.id.frameLayout01)
    FrameLayout frameLayout01;
    @BindView(R.id.frameLayout02)
    FrameLayout frameLayout02;
    @BindView(R.id.imageview01)
    ImageView imageview01;
    @BindView(R.id.imageview02)
    ImageView imageview02;
    @BindView(R.id.name_textview01)
    TextView nameTextview01;
    @BindView(R.id.name_textview02)
    TextView nameTextview02;
    @BindView(R.id.health_upMarqueerLayout)
    HealthUpMarqueerLayout healthUpMarqueerLayout;
    @BindView(R.id.user_singin_layout)
    public UserSingInLayout userSinginLayout;

    /**
     * Shared by the banner callback, the frame clicks and the sign-in layout; it stays null until
     * setAdListener runs, and clicks in the meantime are ignored.
     */
    private HealthAdListener listener;
    /**
     * First entry of the top1 and top2 lists from the latest setData call that had one; OnClick
     * reads these to decide what to report.
     */
    private AdData topAd1;
    private AdData topAd2;

    public void setAdListener(HealthAdListener listener) {
        this.listener = listener;
        userSinginLayout.setListener(this.listener);
        healthBanner.setBannerListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(healthBanner.getData()!=null && HealthHeaderV2ViewHolder.this.listener!=null) {
                    // The index is wrapped by the list size, so a banner position of 7 with 3
                    // slides selects entry 1.
                    HealthHeaderV2ViewHolder.this.listener.onAdLoaded(healthBanner.getData().get(position % healthBanner.getData().size()));
                }
            }
        });
    }

    public HealthHeaderV2ViewHolder(View itemview) {
        super(itemview);
        ButterKnife.bind(this, itemview);
    }

    @OnClick({R.id.frameLayout01,R.id.frameLayout02})
    public void OnClick(View view)
    {
         // Each branch checks the clicked id and that both its ad and the listener exist, so a
         // click before setData or setAdListener does nothing.
         if(view.getId() == R.id.frameLayout01 && listener!=null && topAd1 != null)
         {
             listener.onAdLoaded(topAd1);
         }
        if(view.getId() == R.id.frameLayout02 && topAd2 !=null && listener != null)
        {
            listener.onAdLoaded(topAd2);
        }

    }

    public void setData(HealthNewData data) {
        // getAds() is read without a null check, so the data must carry an ads object.
        healthBanner.setBannerData(data.getAds().getSlider());
        // When a top list is null or empty, the ad, image and name left by the previous setData
        // call stay in place.
        if (data.getAds().getTop1() != null && !data.getAds().getTop1().isEmpty()) {
            topAd1 = data.getAds().getTop1().get(0);
            ImageLoader.getInstance().displayImage(topAd1.getAd_code(), imageview01, ImageConfig.getInstance().getDefaultOptions());
            nameTextview01.setText(topAd1.getLink_man());
        }
        if (data.getAds().getTop2() != null && !data.getAds().getTop2().isEmpty()) {
            topAd2 = data.getAds().getTop2().get(0);
            ImageLoader.getInstance().displayImage(topAd2.getAd_code(), imageview02, ImageConfig.getInstance().getDefaultOptions());
            nameTextview02.setText(topAd2.getLink_man());
        }

        userSinginLayout.bindUser(data.getUser());
    }

    public void setUserName(String text) {
        healthUpMarqueerLayout.setMarqueeText(text);
    }

}
