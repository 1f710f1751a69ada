/*
 * Backs the image picker grid used when writing a comment: selected local paths appear as 50 by 50
 * thumbnails. While fewer than five are chosen, a trailing cell shows an add button. Taps go to an
 * OrderDialogListener: a thumbnail reports its position through onOptionSelected and the add cell
 * calls onDialogDismissed, leaving the caller to act on either one. getCount and getView share the
 * five-image limit, so with fewer than five images the add cell sits at the index equal to the
 * list size.
 */
package com.bellanix.fragment.comment.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bellanix.R;
import com.bellanix.fragment.order.callback.OrderDialogListener;
import com.bellanix.photoalbum.BitmapUtils;

import java.util.ArrayList;

public class ImageSelectAdapter extends BaseAdapter {
	private ArrayList<String> selectedImages = new ArrayList<String>();
	private OrderDialogListener imageListener;

	@Override
	public Object getItem(int position) {
		return getImagePath(position);
	}

	public void setImageListener(OrderDialogListener imageListener) {
		this.imageListener = imageListener;
	}

	public ArrayList<String> getSelectedImages() {
		return selectedImages;
	}

	/**
	 * Keeps the caller's list itself, so later changes to it alter what getCount and getView
	 * report.
	 */
	public void setSelectedImages(ArrayList<String> selectedImages) {
		this.selectedImages = selectedImages;
	}

	// Below five images, one extra slot holds the add button.
	@Override
	public int getCount() {
		// Trace: null or empty gives 1 (only the add cell), three images give 4, five give 5, and
		// seven also give 5, since only sizes below five change the count.
		int count = 5;
		if (selectedImages == null || selectedImages.size() == 0) {
			count = 1;
		}else if (selectedImages.size() != count){
			if (selectedImages.size()<count){
				count = selectedImages.size()+1;
			}
		}
		return count;
	}

	public String getImagePath(int position) {
		return selectedImages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * The suppression covers setBackgroundDrawable, which is used below API level 16, where
	 * setBackground is not available.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = getInflater(parent).inflate(R.layout.health_comment_send_item_imageview, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageview);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// A null list also enters this branch, fails the next check and shows the add cell.
		if (selectedImages == null || selectedImages.size()<5){
			if (selectedImages != null && position<selectedImages.size()){
				if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
					// Clears any add-button background left on a recycled view before a thumbnail
					// is shown.
					viewHolder.imageView.setBackground(null);
				}else{
					viewHolder.imageView.setBackgroundDrawable(new BitmapDrawable());
				}
				// Requests a 50 by 50 thumbnail of the local path from BitmapUtils on every bind.
				Bitmap bitmap = BitmapUtils.getThumbnail(getImagePath(position), 50, 50);
				viewHolder.imageView.setImageBitmap(bitmap);
				viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (imageListener != null) {
							imageListener.onOptionSelected(position);
						}
					}
				});
			}else{
				viewHolder.imageView.setBackgroundResource(R.mipmap.btn_picture_add);
				// Clears any thumbnail a recycled view may still hold, so only the add background
				// shows.
				viewHolder.imageView.setImageBitmap(null);
				viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (imageListener != null) {
							imageListener.onDialogDismissed();
						}
					}
				});
			}
		}else{
			// With five or more images every cell is a thumbnail and no add cell is shown.
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
				viewHolder.imageView.setBackground(null);
			}else{
				viewHolder.imageView.setBackgroundDrawable(new BitmapDrawable());
			}
			Bitmap bitmap = BitmapUtils.getThumbnail(getImagePath(position), 50, 50);
			viewHolder.imageView.setImageBitmap(bitmap);
			viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (imageListener != null) {
						imageListener.onOptionSelected(position);
					}
				}
			});
		}
		
		return convertView;
	}

	public LayoutInflater getInflater(ViewGroup parent) {
		return LayoutInflater.from(parent.getContext());
	}

	public class ViewHolder {
		private ImageView imageView;
	}
}
