/*
 * Supplies a QuickEntryViewState by calling QuickEntryModule.viewState on every get, with no
 * caching, and turns a null result into an error.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewState;

public final class QuickEntryModule_ViewStateFactory implements Factory<QuickEntryViewState> {
  private final QuickEntryModule module;

  public QuickEntryModule_ViewStateFactory(QuickEntryModule module) {
    // Checked only when assertions are enabled; a null module otherwise fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public QuickEntryViewState get() {
    // Callers never receive null: checkNotNull throws NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuickEntryViewState> create(QuickEntryModule module) {
    return new QuickEntryModule_ViewStateFactory(module);
  }

}
