/*
 * Checks that ApiClient's search sends the chosen filter and sort to the test shop server, reading
 * back the goods ids it returns. Each test gets a fresh server, and afterwards the filter on the
 * ApiClient instance is put back to all countries, no stock limit and the default brand.
 */
package com.bellanix.api;

import static org.junit.Assert.assertEquals;

import com.bellanix.AppRunner;
import com.bellanix.dao.CategoryBrandData;
import com.bellanix.dao.GoodsData;
import com.bellanix.dao.SearchDataResult;
import com.bellanix.dao.SearchFilter;
import com.bellanix.fragment.search.view.SearchResultGoodsSortView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        ApiClient.getInstance().getSearchFilter().setCountry("全部");
        ApiClient.getInstance().getSearchFilter().setStock(false);
        ApiClient.getInstance().getSearchFilter().setCategoryBrandData(SearchFilter.getDefaultBrand());
        server.stop();
    }

    /** The search screen's filter (country, stock, brand) and sort reach the search as they were chosen. */
    @Test
    public void searchAppliesFilterAndSort() {
        SearchFilter filter = ApiClient.getInstance().getSearchParams();
        filter.setCountry("澳大利亚");
        filter.setStock(true);
        filter.setCategoryBrandData(SearchFilter.getDefaultBrand());
        assertEquals("[2001, 1004, 1003, 1001]", ids(filter.getParames(), SearchResultGoodsSortView.ORDER_DESC));

        filter.setCountry("全部");
        filter.setStock(false);
        CategoryBrandData blackmores = new CategoryBrandData();
        blackmores.setBrand_id(2);
        // Brand id 2 with all countries and no stock limit narrows the result to two goods, now in
        // ascending order.
        filter.setCategoryBrandData(blackmores);
        assertEquals("[1003, 1004]", ids(filter.getParames(), SearchResultGoodsSortView.ORDER_ASC));
    }

    private String ids(String filter, String order) {
        final List<Integer> ids = new ArrayList<>();
        // The fixed arguments after the callback are the keyword, 1, 1, 10 and price sort; only
        // order and filter vary between calls.
        ApiClient.getInstance().searchGoods(new ApiCallback<SearchDataResult>() {
            @Override
            public void onSuccess(SearchDataResult result, boolean fromCache) {
                for (GoodsData g : result.getData().getGoods()) {
                    ids.add(g.getGoods_id());
                }
            }

            @Override
            public Class<SearchDataResult> getResultClass() {
                return SearchDataResult.class;
            }
        }, "test", 1, 1, 10, SearchResultGoodsSortView.SORT_BY_PRICE, order, filter);
        // Settling lets the request and its callback finish; if the callback never runs, the list
        // stays empty and the assertion sees [].
        AppRunner.settle();
        return ids.toString();
    }
}
