/*
 * Produces the entries-container widget coordinator by passing a view state and a widget helper,
 * each taken from its provider, to the module's coordinator method. It keeps no instance, so every
 * get() builds a new coordinator. Reuse comes only from the caching provider the injector wraps
 * around this factory.
 */
package org.welvitra.diary.screen.widgets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.widget.DetailItemWidgetHelper;
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigCoordinator;
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigViewState;

public final class EntriesContainerWidgetConfigModule_CoordinatorFactory
    implements Factory<EntriesContainerWidgetConfigCoordinator> {
  private final EntriesContainerWidgetConfigModule module;

  private final Provider<EntriesContainerWidgetConfigViewState> viewStateProvider;

  private final Provider<DetailItemWidgetHelper> widgetHelperProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null argument is stored silently and
   * surfaces as a NullPointerException on the first get().
   */
  public EntriesContainerWidgetConfigModule_CoordinatorFactory(
      EntriesContainerWidgetConfigModule module,
      Provider<EntriesContainerWidgetConfigViewState> viewStateProvider,
      Provider<DetailItemWidgetHelper> widgetHelperProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert widgetHelperProvider != null;
    this.widgetHelperProvider = widgetHelperProvider;
  }

  @Override
  public EntriesContainerWidgetConfigCoordinator get() {
    // Java evaluates arguments left to right, so the view state is obtained before the widget
    // helper; a null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), widgetHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator the injector calls with its cached view-state provider, so the coordinator
   * receives the shared view state.
   */
  public static Factory<EntriesContainerWidgetConfigCoordinator> create(
      EntriesContainerWidgetConfigModule module,
      Provider<EntriesContainerWidgetConfigViewState> viewStateProvider,
      Provider<DetailItemWidgetHelper> widgetHelperProvider) {
    return new EntriesContainerWidgetConfigModule_CoordinatorFactory(
        module, viewStateProvider, widgetHelperProvider);
  }
}
