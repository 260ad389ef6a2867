/*
 * Builds a ProgressCardsViewController by handing a progress-cards view state and coordinator,
 * each read from its provider, to ProgressCardsModule.viewController. As in the photos factory,
 * the view state comes before the coordinator in the constructor, in the create method and in the
 * module call.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.progressCards.ProgressCardsViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState;

public final class ProgressCardsModule_ViewControllerFactory implements Factory<ProgressCardsViewController> {
  private final ProgressCardsModule module;

  private final Provider<ProgressCardsViewState> viewStateProvider;

  private final Provider<ProgressCardsCoordinator> coordinatorProvider;

  public ProgressCardsModule_ViewControllerFactory(
      ProgressCardsModule module,
      Provider<ProgressCardsViewState> viewStateProvider,
      Provider<ProgressCardsCoordinator> coordinatorProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Both providers are queried anew on each call, view state first. A null controller from the
   * module becomes a NullPointerException with the message below.
   */
  @Override
  public ProgressCardsViewController get() {
    return Preconditions.checkNotNull(
        module.viewController(viewStateProvider.get(), coordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same parameter order as the constructor.
   */
  public static Factory<ProgressCardsViewController> create(
      ProgressCardsModule module,
      Provider<ProgressCardsViewState> viewStateProvider,
      Provider<ProgressCardsCoordinator> coordinatorProvider) {
    return new ProgressCardsModule_ViewControllerFactory(module, viewStateProvider, coordinatorProvider);
  }
}
