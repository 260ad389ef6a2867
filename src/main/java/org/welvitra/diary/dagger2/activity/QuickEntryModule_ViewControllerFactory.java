/*
 * Builds a QuickEntryViewController by pulling a coordinator and a view state from their providers
 * and passing both to QuickEntryModule.viewController. No instance is kept, so each get call asks
 * both providers and the module again. create is a static shortcut that wires the module and the
 * two providers into a new factory.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator;
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewState;
import org.welvitra.diary.feature.quickEntry.QuickEntryViewController;

public final class QuickEntryModule_ViewControllerFactory
    implements Factory<QuickEntryViewController> {
  private final QuickEntryModule module;

  private final Provider<QuickEntryCoordinator> coordinatorProvider;

  private final Provider<QuickEntryViewState> viewStateProvider;

  public QuickEntryModule_ViewControllerFactory(
      QuickEntryModule module,
      Provider<QuickEntryCoordinator> coordinatorProvider,
      Provider<QuickEntryViewState> viewStateProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null is stored
    // and surfaces later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public QuickEntryViewController get() {
    // Java evaluates the arguments left to right, so the coordinator is fetched before the view
    // state; a null result from the module becomes a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(
        module.viewController(coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuickEntryViewController> create(
      QuickEntryModule module,
      Provider<QuickEntryCoordinator> coordinatorProvider,
      Provider<QuickEntryViewState> viewStateProvider) {
    return new QuickEntryModule_ViewControllerFactory(
        module, coordinatorProvider, viewStateProvider);
  }

}
