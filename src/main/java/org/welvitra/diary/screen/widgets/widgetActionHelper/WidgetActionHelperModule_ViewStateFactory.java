/*
 * Supplies WidgetActionHelperViewState from the module's viewState method and turns a null result
 * into a NullPointerException.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetActionHelperModule_ViewStateFactory
    implements Factory<WidgetActionHelperViewState> {
  private final WidgetActionHelperModule module;

  public WidgetActionHelperModule_ViewStateFactory(WidgetActionHelperModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call reaches the module; the injector's DoubleCheck wrapper is what keeps one shared
   * instance.
   */
  @Override
  public WidgetActionHelperViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WidgetActionHelperViewState> create(WidgetActionHelperModule module) {
    return new WidgetActionHelperModule_ViewStateFactory(module);
  }
}
