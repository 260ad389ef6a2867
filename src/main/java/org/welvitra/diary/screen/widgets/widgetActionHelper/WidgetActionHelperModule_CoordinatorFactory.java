/*
 * Produces a WidgetActionHelperCoordinator by resolving the view state and repositories providers
 * and handing both to the module's coordinator method.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class WidgetActionHelperModule_CoordinatorFactory
    implements Factory<WidgetActionHelperCoordinator> {
  private final WidgetActionHelperModule module;

  private final Provider<WidgetActionHelperViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  /**
   * The asserts run only with assertions enabled; without them a null provider is stored and fails
   * on the first get().
   */
  public WidgetActionHelperModule_CoordinatorFactory(
      WidgetActionHelperModule module,
      Provider<WidgetActionHelperViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  /**
   * Each call resolves both providers and calls the module again, so any caching depends on the
   * caller, which in the injector is DoubleCheck. A null from the module becomes a
   * NullPointerException.
   */
  @Override
  public WidgetActionHelperCoordinator get() {
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WidgetActionHelperCoordinator> create(
      WidgetActionHelperModule module,
      Provider<WidgetActionHelperViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new WidgetActionHelperModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
