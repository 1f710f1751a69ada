/*
 * GridView adapter that shows one image per AdData, loading the URI from getAd_code through
 * Universal Image Loader with the shared ImageConfig options. Rows are recycled through a
 * ViewHolder stored in the view tag, whose imageview is filled by Butter Knife. setData swaps in
 * the caller's list without notifying the view.
 */
package com.bellanix.fragment.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.AdData;
import com.bellanix.image.ImageConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 类描述:首页话题区广告GridView适配器
 */
public class TopicGridAdapter extends BaseAdapter {

    private ArrayList<AdData> data = new ArrayList<>();
    private LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());

    @Override
    public Object getItem(int position) {
        return getAdData(position);
    }

    @Override
    public int getCount() {
        // setData may store null, in which case the grid shows no cells.
        return data == null ? 0 : data.size();
    }

    public AdData getAdData(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0, so ids cannot tell items apart.
        return 0;
    }

    public void setData(ArrayList<AdData> data) {
        // The caller's list is kept by reference and no notifyDataSetChanged is sent, so the
        // caller must trigger the refresh.
        synchronized (this.data) {
            this.data = data;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, then tagged with its holder so recycled views skip the
            // lookup.
            convertView = inflater.inflate(R.layout.new_home_topic_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The ad_code value is passed as the image URI.
        ImageLoader.getInstance().displayImage(data.get(position).getAd_code(), holder.imageview, ImageConfig.getInstance().getImageOptions());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.imageview)
        ImageView imageview;

        ViewHolder(View view) {
            // Fills imageview from the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
