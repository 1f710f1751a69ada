/*
 * Callbacks for changes to and actions on an order list; all but onPositionSelected carry the
 * affected OrderListData.
 */
package com.bellanix.fragment.order.callback;

import com.bellanix.dao.OrderListData;

public interface OrderListListener {
    void onOrderAdded(OrderListData order);
    void onOrderRemoved(OrderListData order);
    void onItemChanged(int position, OrderListData order);
    void onPositionSelected(int position);
    void onOrderClicked(OrderListData order);
    void onOrderDeleted(OrderListData order);
}
