/*
 * Response wrapper with only the inherited code and message.
 */
package com.bellanix.dao;

public class AddressResult extends MyResult {
}
