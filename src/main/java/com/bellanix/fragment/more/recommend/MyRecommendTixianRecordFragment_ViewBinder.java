package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendTixianRecordFragment_ViewBinder
  implements ViewBinder<MyRecommendTixianRecordFragment>
{
  @Override
  public Unbinder bind(Finder paramFinder, MyRecommendTixianRecordFragment paramMyRecommendTixianRecordFragment, Object paramObject)
  {
    return new TixianRecordUnbinder<>(paramMyRecommendTixianRecordFragment, paramFinder, paramObject);
  }
}
