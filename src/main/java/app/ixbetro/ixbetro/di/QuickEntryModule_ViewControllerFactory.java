/*
 * Creates a QuickEntryViewController from a quick-entry coordinator and view state, both fetched
 * through providers, through QuickEntryModule.viewController. The coordinator comes before the
 * view state in the constructor, in create and in the module call.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.quickEntry.QuickEntryViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator;
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewState;

public final class QuickEntryModule_ViewControllerFactory implements Factory<QuickEntryViewController> {
  private final QuickEntryModule module;

  private final Provider<QuickEntryCoordinator> coordinatorProvider;

  private final Provider<QuickEntryViewState> viewStateProvider;

  public QuickEntryModule_ViewControllerFactory(
      QuickEntryModule module,
      Provider<QuickEntryCoordinator> coordinatorProvider,
      Provider<QuickEntryViewState> viewStateProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
  }

  /**
   * Each call asks both providers again, coordinator first. Whether the controller shares a
   * coordinator with other consumers therefore depends on how that provider is bound. A null
   * result throws a NullPointerException with the message below.
   */
  @Override
  public QuickEntryViewController get() {
    return Preconditions.checkNotNull(
        module.viewController(coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuickEntryViewController> create(
      QuickEntryModule module,
      Provider<QuickEntryCoordinator> coordinatorProvider,
      Provider<QuickEntryViewState> viewStateProvider) {
    return new QuickEntryModule_ViewControllerFactory(module, coordinatorProvider, viewStateProvider);
  }
}
