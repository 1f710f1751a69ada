/*
 * Shows one of a product's text fields (brief, cn_link or description) in a WebView below a row of
 * tab buttons, or a placeholder image when the chosen field is empty. setGoodsData stores the
 * product, and initView wires the buttons, looks up the views and configures the WebView. If a
 * product is already stored when initView runs, it simulates a click on the detail button so that
 * tab opens first. onClick marks the chosen tab by resetting all underline images and highlighting
 * one, then loads a value starting with "http" as a URL and anything else as inline HTML. onClick
 * and the loaders use the views found in initView, so initView must run before any click.
 */
package com.bellanix.goods;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bellanix.R;
import com.bellanix.dao.GoodsData;
import com.bellanix.util.LogUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.view.good.CustWebView;

public class GoodsDetailBottomFragment extends BaseFragment
        implements View.OnClickListener{
    private ImageView firstLine;
    private ImageView secondLine;
    private ImageView thirdLine;
    private ImageView detailLine;

    private FrameLayout contentLayout;
    private CustWebView webView;
    private ImageView emptyImageView;

    private GoodsData goodsData;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.goods_detail_bottom_layout, container, false);
        return rootView;
    }

    /**
     * Must run after onCreateView has returned the layout, since every lookup goes through
     * getView(). If setGoodsData was called first, the detail tab loads at once; if it is called
     * later, the content stays empty until a tab is clicked.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN) public void initView() {
        getView().findViewById(R.id.detail_bottom_first_btn).setOnClickListener(this);
        getView().findViewById(R.id.detail_bottom_second_btn).setOnClickListener(this);
        getView().findViewById(R.id.detail_bottom_third_btn).setOnClickListener(this);
        getView().findViewById(R.id.detail_bottom_detail_btn).setOnClickListener(this);

        firstLine = (ImageView) getView().findViewById(R.id.detail_bottom_first_line);
        secondLine = (ImageView) getView().findViewById(R.id.detail_bottom_second_line);
        thirdLine = (ImageView) getView().findViewById(R.id.detail_bottom_third_line);
        detailLine = (ImageView) getView().findViewById(R.id.detail_bottom_detail_line);
        emptyImageView = (ImageView) getView().findViewById(R.id.empty_imageview);
        contentLayout = (FrameLayout) getView().findViewById(R.id.content_layout);
        webView = (CustWebView) getView().findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        if (goodsData != null) {
            onClick(getView().findViewById(R.id.detail_bottom_detail_btn));
        }
    }

    public void setGoodsData(GoodsData goodsData) {
        this.goodsData = goodsData;
    }

    /**
     * Hides the WebView and shows the placeholder; the bitmap is cleared so only the background
     * resource remains visible.
     */
    private void showEmptyView() {
        webView.setVisibility(View.GONE);
        emptyImageView.setVisibility(View.VISIBLE);
        emptyImageView.setImageBitmap(null);
        emptyImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        emptyImageView.setBackgroundResource(R.mipmap.gx);
    }

    /**
     * Wraps the content in a style rule that caps images at the view width, keeps their aspect
     * ratio through auto height, and centres everything. The base URL is null, so relative links
     * in html have no page to resolve against.
     */
    private void loadHtmlData(final String html) {
        webView.setVisibility(View.VISIBLE);
        emptyImageView.setVisibility(View.GONE);
        webView.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style><center>" + html + "</center>",
                "text/html", "UTF-8", null);
    }

    /**
     * Despite the parameter name, the value here is a URL that the WebView fetches itself.
     */
    private void loadUrlContent(final String html) {
        webView.setVisibility(View.VISIBLE);
        emptyImageView.setVisibility(View.GONE);
        webView.loadUrl(html);
    }

    @Override public void onClick(View v) {
        // With no product there is nothing to show, so the tab highlight is left unchanged as
        // well.
        if (goodsData == null) {
            return;
        }
        if (v.getId() == R.id.detail_bottom_first_btn) {
            resetTabLines();
            firstLine.setBackgroundResource(R.mipmap.line_bot_zi);
            //1.商品简介
            if (TextUtils.isEmpty(goodsData.getGoods_brief())) {
                //没有数据
                showEmptyView();
            } else if (goodsData.getGoods_brief().startsWith("http")) {
                loadUrlContent(goodsData.getGoods_brief());
            } else {
                loadHtmlData(goodsData.getGoods_brief());
            }
        }
        if (v.getId() == R.id.detail_bottom_second_btn) {
            resetTabLines();
            secondLine.setBackgroundResource(R.mipmap.line_bot_zi);
            if (TextUtils.isEmpty(goodsData.getCn_link())) {
                //没有数据
                showEmptyView();
            } else if (goodsData.getCn_link().startsWith("http")) {
                loadUrlContent(goodsData.getCn_link());
            } else {
                loadHtmlData(goodsData.getCn_link());
            }
        }
        if (v.getId() == R.id.detail_bottom_detail_btn) {
            resetTabLines();
            detailLine.setBackgroundResource(R.mipmap.line_bot_zi);
            //4.商品详情
            if (TextUtils.isEmpty(goodsData.getGoods_desc())) {
                showEmptyView();
            } else if(goodsData.getGoods_desc().startsWith("http")){
                loadUrlContent(goodsData.getGoods_desc());
            }else {
                String src = goodsData.getGoods_desc();
                // Root-relative image paths such as src="/images/p1.jpg" cannot resolve with a
                // null base URL, so every occurrence is rewritten to the absolute image host. The
                // pattern holds no regex metacharacters, so replaceAll matches it literally;
                // indexOf only decides whether the rewrite is needed.
                int index = src.indexOf("src=\"/images");
                if (index > -1) {
                    LogUtil.log("index > -1");
                    String replace = src.replaceAll("src=\"/images", "src=\"http://imagecache.shop.example/images");
                    loadHtmlData(replace);
                } else {
                    loadHtmlData(src);
                }
            }
        }
    }

    /**
     * Puts every underline back to the unselected image, so only the tab the caller highlights
     * next looks selected.
     */
    private void resetTabLines() {
        firstLine.setBackgroundResource(R.mipmap.line_bot_full);
        secondLine.setBackgroundResource(R.mipmap.line_bot_full);
        thirdLine.setBackgroundResource(R.mipmap.line_bot_full);
        detailLine.setBackgroundResource(R.mipmap.line_bot_full);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // The null check covers a view torn down before initView assigned the field.
        if(webView != null){
            webView.destroy();
        }

    }
}
