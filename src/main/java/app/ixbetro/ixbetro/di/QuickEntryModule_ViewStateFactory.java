/*
 * Turns QuickEntryModule.viewState into a Factory with no other inputs. Each get calls the module
 * method and throws a NullPointerException with the fixed message if it returns null, so null is
 * never passed on.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewState;

public final class QuickEntryModule_ViewStateFactory implements Factory<QuickEntryViewState> {
  private final QuickEntryModule module;

  public QuickEntryModule_ViewStateFactory(QuickEntryModule module) {
    this.module = module;
  }

  @Override
  public QuickEntryViewState get() {
    return Preconditions.checkNotNull(module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuickEntryViewState> create(QuickEntryModule module) {
    return new QuickEntryModule_ViewStateFactory(module);
  }
}
