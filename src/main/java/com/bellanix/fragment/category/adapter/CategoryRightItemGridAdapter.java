/*
 * Lays out the child categories of one CategoryFirst as a grid of name buttons, with an optional
 * header row. When attached to a RecyclerView that uses a GridLayoutManager, it installs a span
 * lookup so the header fills a whole row while each item takes one span. Tapping a name reports
 * the item's position to the inherited click listener, which CategoryRightAdapter maps back into
 * the child list.
 */
package com.bellanix.fragment.category.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.dao.CategoryFirst;
import com.bellanix.fragment.category.viewholder.FullWidthViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class CategoryRightItemGridAdapter extends HeaderFooterRecyclerAdapter<RecyclerView.ViewHolder,Integer, CategoryFirst,Integer> {

	private View headerView;
	public void setHeaderView(View headerView) {
		this.headerView = headerView;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		// Other layout managers get no lookup, and the check runs once at attach time, so a layout
		// manager set afterwards is not configured.
		if (layoutManager instanceof GridLayoutManager) {
			final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

				@Override
				public int getSpanSize(int position) {
					int viewType = getItemViewType(position);
					// the header row (view type -2) spans the whole grid width
					if (viewType == -2) {
						// With a span count of 4, the header takes all 4 spans and each item row
						// holds 4 buttons.
						return gridLayoutManager.getSpanCount();
					}
					return 1;
				}
			});
		}
	}

	@Override
	protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent,
			int viewType) {
		// Reuses the single stored headerView, so it should be set before a header holder is
		// created.
		return new FullWidthViewHolder(headerView);
	}

	@Override
	protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent,
			int viewType) {
		View itemView = getLayoutInflater(parent).inflate(
				R.layout.category_right_item_button_layout, parent, false);
		return new GridviewViewHolder(itemView);
	}

	@Override
	protected void bindItemViewHolder(RecyclerView.ViewHolder holder,
			final int position) {

		((GridviewViewHolder) holder).nameTextview.setText(getItem(position).getName());
		((GridviewViewHolder) holder).nameTextview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.onItemClick(position);
				}
			}
		});

	}

	class GridviewViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.name_textview)
		TextView nameTextview;
		GridviewViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}

}
