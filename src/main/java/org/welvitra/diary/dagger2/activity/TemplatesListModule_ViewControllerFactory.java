/*
 * Builds a TemplatesListViewController by resolving a view state and a coordinator and passing
 * them to TemplatesListModule.viewController. Here the view state comes first and the coordinator
 * second, the reverse of the other view controller factories in this package. Each get repeats
 * both provider lookups and the module call, keeping no instance.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState;
import org.welvitra.diary.feature.templatesList.TemplatesListViewController;

public final class TemplatesListModule_ViewControllerFactory
    implements Factory<TemplatesListViewController> {
  private final TemplatesListModule module;

  /**
   * Declared before the coordinator provider; constructor, create and the module call all use the
   * order view state then coordinator.
   */
  private final Provider<TemplatesListViewState> viewStateProvider;

  private final Provider<TemplatesListCoordinator> coordinatorProvider;

  public TemplatesListModule_ViewControllerFactory(
      TemplatesListModule module,
      Provider<TemplatesListViewState> viewStateProvider,
      Provider<TemplatesListCoordinator> coordinatorProvider) {
    // These null checks hold only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TemplatesListViewController get() {
    // The view state provider runs before the coordinator provider; swapping the two arguments
    // would not compile, because the module parameters have different types. A null result becomes
    // a NullPointerException.
    return Preconditions.checkNotNull(
        module.viewController(viewStateProvider.get(), coordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplatesListViewController> create(
      TemplatesListModule module,
      Provider<TemplatesListViewState> viewStateProvider,
      Provider<TemplatesListCoordinator> coordinatorProvider) {
    return new TemplatesListModule_ViewControllerFactory(
        module, viewStateProvider, coordinatorProvider);
  }

}
