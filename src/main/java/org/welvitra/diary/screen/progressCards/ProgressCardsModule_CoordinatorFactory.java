/*
 * Produces a ProgressCardsCoordinator by asking the ProgressCardsModule for one and passing it the
 * view state from the given provider. Each get reaches the module again; any sharing of the result
 * comes from the wrapper the caller places around this factory.
 */
package org.welvitra.diary.screen.progressCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState;

public final class ProgressCardsModule_CoordinatorFactory implements Factory<ProgressCardsCoordinator> {
  private final ProgressCardsModule module;
  private final Provider<ProgressCardsViewState> viewStateProvider;

  public ProgressCardsModule_CoordinatorFactory(ProgressCardsModule module, Provider<ProgressCardsViewState> viewStateProvider) {  
    // These asserts run only with assertions enabled; without them a null argument surfaces later,
    // in get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public ProgressCardsCoordinator get() {  
    // The view state provider is read on each call before the module method runs; a null
    // coordinator from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressCardsCoordinator> create(ProgressCardsModule module, Provider<ProgressCardsViewState> viewStateProvider) {  
    return new ProgressCardsModule_CoordinatorFactory(module, viewStateProvider);
  }
}
