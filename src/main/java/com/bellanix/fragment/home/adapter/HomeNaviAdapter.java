/*
 * Supplies grid cells for a list of HomeNaviData, each showing a name and an icon. setData
 * replaces the whole list. getView reuses a cell passed in as convertView when there is one,
 * reading its views from the holder stored in the view's tag instead of looking them up again.
 */
package com.bellanix.fragment.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.HomeNaviData;
import com.bellanix.image.ImageConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 类描述:导航GridView适配器
 */

public class HomeNaviAdapter extends BaseAdapter {

    private ArrayList<HomeNaviData> data = new ArrayList<>();
    private LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());

    @Override
    public Object getItem(int position) {
        return getNavi(position);
    }

    @Override
    public int getCount() {
        // A null list passed to setData counts as empty, so the grid shows no cells rather than
        // failing.
        return data == null ? 0 : data.size();
    }

    public HomeNaviData getNavi(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setData(ArrayList<HomeNaviData> data) {
        synchronized (this.data) {
            this.data = data;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeNaviViewHolder holder = null;
        // A new cell is inflated and its two child views are found once and kept in the tag. A
        // reused convertView already carries that holder.
        if (convertView == null) {
            holder = new HomeNaviViewHolder();
            convertView = inflater.inflate(R.layout.home_gridview_item_layout, null);
            holder.nameTextview = (TextView) convertView.findViewById(R.id.name_textview);
            holder.iconImageview = (ImageView) convertView.findViewById(R.id.icon_imageview);
            convertView.setTag(holder);
        } else {
            holder = (HomeNaviViewHolder) convertView.getTag();
        }
        holder.nameTextview.setText(data.get(position).getName());
        // A non-empty image address is loaded into the icon with the navigation display options.
        // An empty or null one falls back to a fixed drawable set as the view's background.
        if (!TextUtils.isEmpty(data.get(position).getImage())) {
            ImageLoader.getInstance().displayImage(data.get(position).getImage(), holder.iconImageview, ImageConfig.getInstance().getNaviOptions());
        }else{
            holder.iconImageview.setBackgroundResource(R.mipmap.d_90g);
        }
        return convertView;
    }

    /**
     * Holds the two views found for one cell, so getView can skip findViewById when a cell is
     * reused.
     */
    public class HomeNaviViewHolder {
        private TextView nameTextview;
        private ImageView iconImageview;
    }
}
