/*
 * Feeds a list of image paths into an AdapterView grid, one cell per path, loading each through
 * ImageLoader with the image display options. Callers set the path list and read paths back by
 * position, as the comment adapters do when a grid cell is tapped.
 */
package com.bellanix.fragment.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bellanix.R;
import com.bellanix.fragment.order.callback.OrderDialogListener;
import com.bellanix.image.ImageConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {
	/**
	 * Starts empty, so getCount is 0 before setImagePaths is called; a null list passed in later
	 * would make getCount throw.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private OrderDialogListener imageListener;

	@Override
	public Object getItem(int position) {
		return getImagePath(position);
	}

	public void setImageListener(OrderDialogListener imageListener) {
		this.imageListener = imageListener;
	}

	public ArrayList<String> getImagePaths() {
		return imagePaths;
	}

	/**
	 * Keeps the caller's list itself, so later changes to it show up in the next count or getView.
	 */
	public void setImagePaths(ArrayList<String> imagePaths) {
		this.imagePaths = imagePaths;
	}

	@Override
	public int getCount() {
		return imagePaths.size();
	}

	public String getImagePath(int position) {
		return imagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Inflates only when no recycled view is offered; storing the holder as the tag avoids
		// repeated findViewById calls on reuse.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = getInflater(parent).inflate(R.layout.goods_comment_item_imageview, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageview);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The image is loaded again on every call, so a recycled cell shows the path for its new
		// position.
		ImageLoader.getInstance().displayImage(getImagePath(position), viewHolder.imageView, ImageConfig.getInstance().getImageOptions());
		return convertView;
	}

	public LayoutInflater getInflater(ViewGroup parent) {
		return LayoutInflater.from(parent.getContext());
	}

	public class ViewHolder {
		private ImageView imageView;
	}
}
