/*
 * Parameter model with no fields of its own. Its annotations carry the path "/ad/slideshow",
 * HttpMethods.Get, CacheMode.CacheFirst and a span of one day, and its response type is
 * BannerData.
 */
package com.bellanix.param.home;

import com.bellanix.model.BannerData;
import com.litesuits.http.a.b;
import com.litesuits.http.a.d;
import com.litesuits.http.a.i;
import com.litesuits.http.a.k;
import com.litesuits.http.request.param.CacheMode;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.request.param.HttpRichParamModel;

import java.util.concurrent.TimeUnit;

@b(a = 1, b = TimeUnit.DAYS)
@d(a = CacheMode.CacheFirst)
@i(a = HttpMethods.Get)
@k(a = "/ad/slideshow")
public class BannerParam extends HttpRichParamModel<BannerData> {
}
