/*
 * Binds AddressData items into address rows, laid out by an edit-mode flag: in edit mode a row
 * acts as a picker with a selection check and a select button, and otherwise it shows its bottom
 * layout. The setters store listeners, mode and the current selection, and these are read only
 * during binding, so callers must set them before rows bind or refresh the list afterward. Clicks
 * for setting the default, deleting and checking go to an AddressCallback, and picks go to an
 * AddressSelectListener. Either listener may be null, and then those clicks do nothing.
 */
package com.bellanix.fragment.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.bellanix.R;
import com.bellanix.dao.AddressData;
import com.bellanix.fragment.cart.listener.AddressSelectListener;
import com.bellanix.fragment.more.address.AddressCallback;
import com.bellanix.fragment.more.viewholder.AddressViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class AddressAdapter extends HeaderFooterRecyclerAdapter{

    private AddressCallback actionListener;
    private boolean editMode;
    private AddressSelectListener selectListener;
    /**
     * The address shown as checked in the picker; rows are matched to it by address_id, and null
     * leaves every row unchecked.
     */
    private AddressData selectedAddress;

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder below only returns AddressViewHolder
        // instances.
        bindAddressItem((AddressViewHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return createAddressViewHolder(parent, position);
    }

    public void setSelectedAddress(AddressData selectedAddress) {
        this.selectedAddress=selectedAddress;
    }

    public void setSelectListener(AddressSelectListener listener) {
        this.selectListener=listener;
    }

    public void setActionListener(AddressCallback actionListener) {
        this.actionListener=actionListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode=editMode;
    }

    protected AddressViewHolder createAddressViewHolder(ViewGroup parent, int position) {
        return new AddressViewHolder(getLayoutInflater(parent).inflate(R.layout.user_address_item_layout,null));
    }


    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    protected void bindAddressItem(final AddressViewHolder holder, final int position) {
        // In edit mode a tap anywhere on the row selects its address, and the bottom layout gives
        // way to the check view and select button; outside edit mode this is reversed and no row
        // click listener is set here.
        if(editMode){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectListener!=null){
                        selectListener.onAddressSelected((AddressData) getItem(position));
                    }
                }
            });
            holder.belowLayout.setVisibility(View.GONE);
            holder.checkviewSelect.setVisibility(View.VISIBLE);
            holder.editerSelectButton.setVisibility(View.VISIBLE);
        }else{
            holder.belowLayout.setVisibility(View.VISIBLE);
            holder.checkviewSelect.setVisibility(View.GONE);
            holder.editerSelectButton.setVisibility(View.GONE);
        }
        // Cleared before the selection match below, because a recycled holder may still carry the
        // check from an earlier row.
        holder.checkviewSelect.setChecked(false);
        // The empty-string prefix turns a null consignee into the text "null" rather than passing
        // null to setText.
        holder.nameTextview.setText("" + ((AddressData) getItem(position)).getConsignee());
        holder.phoneTextview.setText(((AddressData) getItem(position)).getMobile());
        // Joins province + "省" + city + "市" + district + street with no separators; for example
        // province P, city C, district D and address X give "P省C市DX".
        holder.addressTextview.setText(((AddressData) getItem(position)).getProvinceName() + "省" + ((AddressData) getItem(position)).getCityName() + "市" + ((AddressData) getItem(position)).getDistrictName() + ((AddressData) getItem(position)).getAddress());
        // Both this edit button and the select button below report onSetDefault for this row's
        // address.
        holder.editerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.onSetDefault((AddressData) getItem(position));
                }
            }
        });
        holder.editerSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.onSetDefault((AddressData) getItem(position));
                }
            }
        });
        // The delete button reports through onItemLongClick, passing the address together with its
        // position.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.onItemLongClick((AddressData) getItem(position),position);
                }
            }
        });
        // checkAddress mirrors the address's isdef flag on every bind.
        holder.checkAddress.setChecked(((AddressData) getItem(position)).isdef());
        holder.checkAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires only while the view is unchecked, so tapping the box of an address already
                // shown as default does nothing.
                if(!((CheckedTextView)v).isChecked()){
                    if(actionListener!=null){
                        actionListener.onItemClick((AddressData) getItem(position),position);
                    }
                }
            }
        });
        // Example: a selectedAddress with address_id 7 checks only the row whose address_id is
        // also 7.
        if(selectedAddress!=null&&selectedAddress.getAddress_id()==((AddressData) getItem(position)).getAddress_id()){
            holder.checkviewSelect.setChecked(true);
        }
        // The check view reports the same pick as a row tap in edit mode.
        holder.checkviewSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectListener!=null){
                    selectListener.onAddressSelected((AddressData) getItem(position));
                }
            }
        });
    }
}
