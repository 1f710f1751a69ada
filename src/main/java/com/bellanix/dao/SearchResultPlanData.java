/*
 * Serializable type with no fields or methods of its own.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class SearchResultPlanData implements Serializable {

}
