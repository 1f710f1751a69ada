/*
 * Base RecyclerView adapter that treats an optional header, a list of items and an optional footer
 * as one sequence: the header at position 0, the items next and the footer at the last position.
 * The final RecyclerView callbacks map each position or view type to its part and dispatch
 * creation, binding and recycling to per-part hooks, which subclasses override instead. The footer
 * counts only while load-more is enabled, so a paged list can drop its footer row when nothing
 * more remains to load.
 */
package com.bellanix.view.common.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

import java.util.Collections;
import java.util.List;

public abstract class HeaderFooterRecyclerAdapter<VH extends RecyclerView.ViewHolder, H, T, F>
		extends RecyclerView.Adapter<VH> {

	/**
	 * Any view type other than the header and footer values is routed to createItemViewHolder.
	 */
	protected static final int TYPE_HEADER = -2;
	protected static final int TYPE_NORMAL = -1;
	protected static final int TYPE_FOOTER = -3;

	private H header;
	/**
	 * Starts as an immutable empty list, so sizes can be read before setItems is called.
	 */
	private List<T> items = Collections.emptyList();
	private F footer;
	private boolean loadMoreEnabled = true;
	public OnItemClickListener itemClickListener;

	protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

	/**
	 * Dispatches on the type returned by getItemViewType, so an override of that method must keep
	 * returning these header and footer values.
	 */
	public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
		if (isHeaderType(viewType)) {
			return createHeaderViewHolder(parent, viewType);
		}
		if (isFooterType(viewType)) {
			return createFooterViewHolder(parent, viewType);
		}
		return createItemViewHolder(parent, viewType);
	}

	/**
	 * Returns null unless overridden, so a subclass that sets a header must supply its holder
	 * here.
	 */
	protected VH createHeaderViewHolder(ViewGroup parent, int viewType) {
		// do nothing by default
		return null;
	}

	protected VH createFooterViewHolder(ViewGroup parent, int viewType) {
		// do nothing by default
		return null;
	}

	protected abstract void bindItemViewHolder(VH itemViewHolder, int position);

	/**
	 * The position passed on is the adapter position and still includes the header's slot; getItem
	 * maps it to the item list.
	 */
	public final void onBindViewHolder(VH viewHolder, int position) {
		if (isHeaderPosition(position)) {
			bindHeaderViewHolder(viewHolder, position);
		} else if (isFooterPosition(position)) {
			bindFooterViewHolder(viewHolder, position);
		} else {
			bindItemViewHolder(viewHolder, position);
		}
	}

	protected void bindHeaderViewHolder(VH viewHolder, int position) {
		// do nothing by default
	}

	protected void bindFooterViewHolder(VH viewHolder, int position) {
		// do nothing by default
	}

	@Override
	public final void onViewRecycled(VH viewHolder) {
		int viewType = viewHolder.getItemViewType();
		if (isHeaderType(viewType)) {
			onHeaderViewRecycled(viewHolder);
		} else if (isFooterType(viewType)) {
			onFooterViewRecycled(viewHolder);
		} else {
			onItemViewRecycled(viewHolder);
		}
	}

	protected void onHeaderViewRecycled(VH viewHolder) {
		// do nothing by default
	}

	protected void onItemViewRecycled(VH viewHolder) {
		// do nothing by default
	}

	protected void onFooterViewRecycled(VH viewHolder) {
		// do nothing by default
	}

	@Override
	public int getItemViewType(int position) {
		int viewType = TYPE_NORMAL;
		if (isHeaderPosition(position)) {
			viewType = TYPE_HEADER;
		} else if (isFooterPosition(position)) {
			viewType = TYPE_FOOTER;
		}
		return viewType;
	}

	/**
	 * Example: 10 items with a header and an enabled footer give 12 rows, with the footer at
	 * position 11.
	 */
	public int getItemCount() {
		int itemCount = items.size();
		if (hasHeader()) {
			itemCount++;
		}
		if (hasFooter()) {
			itemCount++;
		}
		return itemCount;
	}

	public H getHeader() {
		return header;
	}

	/**
	 * With a header present, adapter position 1 maps to items.get(0).
	 */
	public T getItem(int position) {
		if (hasHeader() && hasItems()) {
			position = position - 1;
		}
		return this.items.get(position);
	}

	public List<T> getItems() {
		return items;
	}

	public F getFooter() {
		return footer;
	}

	public void setHeader(H header) {
		this.header = header;
	}

	/**
	 * Rejects null so that size calls elsewhere cannot fail. Observers are not notified here.
	 */
	public void setItems(List<T> items) {
		validateList(items);
		this.items = items;
	}

	public void setFooter(F footer) {
		this.footer = footer;
	}

	/**
	 * Toggling this adds or removes the footer row, so the whole data set is refreshed.
	 */
	public void enableLoadMore() {
		this.loadMoreEnabled = true;
		notifyDataSetChanged();
	}

	public void disableLoadMore() {
		this.loadMoreEnabled = false;
		notifyDataSetChanged();
	}

	public boolean isHeaderPosition(int position) {
		return hasHeader() && position == 0;
	}

	/**
	 * Recomputed from getItemCount, so it follows changes to the items, the header and the
	 * load-more flag.
	 */
	public boolean isFooterPosition(int position) {
		int lastItemPosition = getItemCount() - 1;
		return hasFooter() && position == lastItemPosition;
	}

	protected boolean isHeaderType(int viewType) {
		return viewType == TYPE_HEADER;
	}

	protected boolean isFooterType(int viewType) {
		return viewType == TYPE_FOOTER;
	}

	protected boolean hasHeader() {
		return getHeader() != null;
	}

	/**
	 * A footer that has been set is still hidden while load-more is disabled.
	 */
	protected boolean hasFooter() {
		return getFooter() != null && this.loadMoreEnabled;
	}

	private boolean hasItems() {
		return this.items.size() > 0;
	}

	private void validateList(List<T> items) {
		if (items == null) {
			throw new IllegalArgumentException(
					"You can't use a null List<Item> instance.");
		}
	}

	public LayoutInflater getLayoutInflater(ViewGroup parent) {
		return LayoutInflater.from(parent.getContext());
	}


	public void setItemClickListener(
			OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
