/*
 * Empty serializable type with no fields, so it carries no data.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class GoodShareIngData implements Serializable {
}
