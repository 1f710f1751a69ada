/*
 * Request parameters for posting a product comment with optional photos. The constructor stores
 * the values, and createHttpBody turns them into the request body, adding each text field first
 * and then one file entry per photo path. The response type is SendCommentResult.
 */
package com.bellanix.param;

import com.bellanix.model.SendCommentResult;
import com.litesuits.http.a.k;
import com.litesuits.http.request.a.a.d;
import com.litesuits.http.request.a.a.f;
import com.litesuits.http.request.a.a.g;
import com.litesuits.http.request.a.c;
import com.litesuits.http.request.param.HttpRichParamModel;

import java.io.File;
import java.util.List;

@k(a = "/user/comment/new")
public class SendCommentParame extends HttpRichParamModel<SendCommentResult> {
    private String order_sn;
    private String goods_id;
    private String rating;;
    private String content;
    private List<String> paths;

    public SendCommentParame(String order_sn, String goods_id, String rating, String content, List<String> paths) {
        this.order_sn = order_sn;
        this.goods_id = goods_id;
        this.rating = rating;
        this.content = content;
        this.paths = paths;
    }

    @Override
    protected c createHttpBody() {
        f body = new f();
        // A null order_sn is sent as "0", while a null goods_id or rating becomes the text "null"
        // through String.valueOf.
        body.a(new g("order_sn", order_sn == null ? "0" : order_sn));
        body.a(new g("goods_id", String.valueOf(goods_id)));
        body.a(new g("rating", String.valueOf(rating)));
        body.a(new g("content", content));
        // paths must not be null; an empty list sends the text fields with no file entries.
        for (int i = 0; i < paths.size(); i++) {
            body.a(new d("file", new File(paths.get(i)), "multipart/form-data"));
        }
        return body;
    }

}
