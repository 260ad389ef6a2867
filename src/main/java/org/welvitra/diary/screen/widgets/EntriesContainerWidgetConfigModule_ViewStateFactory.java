/*
 * Produces the entries-container widget view state by calling the module's viewState method on
 * every get(), with no caching of its own; a null result throws NullPointerException.
 */
package org.welvitra.diary.screen.widgets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigViewState;

public final class EntriesContainerWidgetConfigModule_ViewStateFactory
    implements Factory<EntriesContainerWidgetConfigViewState> {
  private final EntriesContainerWidgetConfigModule module;

  public EntriesContainerWidgetConfigModule_ViewStateFactory(
      EntriesContainerWidgetConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EntriesContainerWidgetConfigViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The injector wraps the returned factory in a caching provider, so viewState runs at most once
   * per injector instance.
   */
  public static Factory<EntriesContainerWidgetConfigViewState> create(
      EntriesContainerWidgetConfigModule module) {
    return new EntriesContainerWidgetConfigModule_ViewStateFactory(module);
  }
}
