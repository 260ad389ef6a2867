/*
 * Supplies the progress cards view state from ProgressCardsModule.viewState, calling the module on
 * every get and rejecting null.
 */
package org.welvitra.diary.screen.progressCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState;

public final class ProgressCardsModule_ViewStateFactory implements Factory<ProgressCardsViewState> {
  private final ProgressCardsModule module;

  public ProgressCardsModule_ViewStateFactory(ProgressCardsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgressCardsViewState get() {  
    // Repeated gets create repeated module calls; sharing one view state relies on an outer
    // DoubleCheck wrapper.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressCardsViewState> create(ProgressCardsModule module) {  
    return new ProgressCardsModule_ViewStateFactory(module);
  }
}
