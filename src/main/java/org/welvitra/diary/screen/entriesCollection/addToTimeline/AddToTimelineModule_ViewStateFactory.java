/*
 * Supplies the add-to-timeline entry view state by passing an EntryInfo from its provider to the
 * module's viewState method.
 */
package org.welvitra.diary.screen.entriesCollection.addToTimeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.entry.EntryInfo;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState;

public final class AddToTimelineModule_ViewStateFactory implements Factory<EntryViewState> {
  private final AddToTimelineModule module;

  private final Provider<EntryInfo> entryInfoProvider;

  public AddToTimelineModule_ViewStateFactory(
      AddToTimelineModule module, Provider<EntryInfo> entryInfoProvider) {
    assert module != null;
    this.module = module;
    assert entryInfoProvider != null;
    this.entryInfoProvider = entryInfoProvider;
  }

  @Override
  public EntryViewState get() {
    // entryInfoProvider is queried before the module is called. When the injector wraps that
    // provider in DoubleCheck, the view state and the coordinator receive the same EntryInfo. A
    // null view state becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.viewState(entryInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntryViewState> create(
      AddToTimelineModule module, Provider<EntryInfo> entryInfoProvider) {
    return new AddToTimelineModule_ViewStateFactory(module, entryInfoProvider);
  }
}
