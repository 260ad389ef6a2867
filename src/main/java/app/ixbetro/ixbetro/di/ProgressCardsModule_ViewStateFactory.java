/*
 * Adapts ProgressCardsModule.viewState to the Factory interface with no further dependencies.
 * Every get calls the module method once and throws a NullPointerException carrying the fixed
 * message if it returns null.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState;

public final class ProgressCardsModule_ViewStateFactory implements Factory<ProgressCardsViewState> {
  private final ProgressCardsModule module;

  public ProgressCardsModule_ViewStateFactory(ProgressCardsModule module) {
    this.module = module;
  }

  @Override
  public ProgressCardsViewState get() {
    return Preconditions.checkNotNull(module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressCardsViewState> create(ProgressCardsModule module) {
    return new ProgressCardsModule_ViewStateFactory(module);
  }
}
