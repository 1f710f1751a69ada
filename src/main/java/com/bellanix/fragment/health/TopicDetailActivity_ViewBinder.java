/*
 * Gives ButterKnife the binder for TopicDetailActivity. bind builds a TopicDetailActivityBinding
 * that resolves views from source and returns it as the Unbinder.
 */
package com.bellanix.fragment.health;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicDetailActivity_ViewBinder implements ViewBinder<TopicDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, TopicDetailActivity target, Object source) {
        return new TopicDetailActivityBinding<TopicDetailActivity>(target, finder,
                source);
    }
}
