/*
 * ButterKnife binder for UserSettingActivity: bind delegates to createUnbinder, which builds a
 * UserSettingActivity_ViewBinding for the target from the given finder and source and returns it
 * as the Unbinder.
 */
package com.bellanix.fragment.more;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserSettingActivity_ViewBinder implements ViewBinder<UserSettingActivity> {
  @Override public Unbinder bind(Finder finder, UserSettingActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final UserSettingActivity target,
      Object source) {
    return new UserSettingActivity_ViewBinding<>(target, finder, source);
  }

}
