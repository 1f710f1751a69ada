/*
 * Maps the six integer action codes 1 to 6 to display names through getActionName, with a fallback
 * name for any other code.
 */
package com.bellanix.dao;

/**
 * 动作类（state）
 *
 */
public class OrderAction {

	public final static int ACTION_PAY = 1;
	public final static int ACTION_IDCARD = 2;
	public final static int ACTION_WATCH = 3;
	public final static int ACTION_SURE = 4;
	public final static int ACTION_COMMENT = 5;
	public final static int ACTION_DELETE = 6;

	public final static String ACTION_NAME_PAY = "立即付款";
	public final static String ACTION_NAME_IDCARD = "补充身份证";
	public final static String ACTION_NAME_WATCH = "查看订单";
	public final static String ACTION_NAME_SURE = "确认收货";
	public final static String ACTION_NAME_COMMENT = "评价晒单";
	public final static String ACTION_NAME_DELETE = "删除订单";

	/**
	 * 传入动作 返回动作名字
	 * @param action 动作
	 * @return 动作名字
	 */
	public static String getActionName(int action) {
		// The fallback is built first so any code outside 1 to 6 keeps it: 9 gives "未知状态9" and -1
		// gives "未知状态-1".
		String name = "未知状态" + action;
		// Each case ends in break, so only its own name is assigned; a new code needs both a
		// constant and a case here, or it falls to the fallback.
		switch (action) {
		case OrderAction.ACTION_PAY:
			name = OrderAction.ACTION_NAME_PAY;
			break;
		case OrderAction.ACTION_IDCARD:
			name = OrderAction.ACTION_NAME_IDCARD;
			break;
		case OrderAction.ACTION_WATCH:
			name = OrderAction.ACTION_NAME_WATCH;
			break;
		case OrderAction.ACTION_SURE:
			name = OrderAction.ACTION_NAME_SURE;
			break;
		case OrderAction.ACTION_COMMENT:
			name = OrderAction.ACTION_NAME_COMMENT;
			break;
		case OrderAction.ACTION_DELETE:
			name = OrderAction.ACTION_NAME_DELETE;
			break;

		}
		return name;
	}

}
