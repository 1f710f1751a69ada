/*
 * Response model whose payload is a list of AdData entries, typed through ApiModel.
 */
package com.bellanix.model;

import com.bellanix.dao.AdData;

import java.util.ArrayList;

public class BannerData extends ApiModel<ArrayList<AdData>> {
}
