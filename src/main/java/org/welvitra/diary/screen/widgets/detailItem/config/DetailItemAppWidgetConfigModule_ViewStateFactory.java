/*
 * Produces the detail-item app widget view state by calling the module's viewState method on every
 * get(), with no caching of its own; a null result throws NullPointerException.
 */
package org.welvitra.diary.screen.widgets.detailItem.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailItemAppWidgetConfigModule_ViewStateFactory
    implements Factory<DetailItemAppWidgetConfigViewState> {
  private final DetailItemAppWidgetConfigModule module;

  public DetailItemAppWidgetConfigModule_ViewStateFactory(DetailItemAppWidgetConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DetailItemAppWidgetConfigViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The injector wraps this factory in a caching provider, so viewState runs at most once per
   * injector instance.
   */
  public static Factory<DetailItemAppWidgetConfigViewState> create(
      DetailItemAppWidgetConfigModule module) {
    return new DetailItemAppWidgetConfigModule_ViewStateFactory(module);
  }
}
