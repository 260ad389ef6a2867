/*
 * Builds the EntryViewState by resolving EntryInfo from its provider and passing it to the entry
 * module's viewState method, on every get call. A null result becomes a NullPointerException. In
 * DaggerEntryInjector both this factory and the EntryInfo provider are cached, so the view state
 * is built once around the shared EntryInfo.
 */
package org.welvitra.diary.screen.entriesCollection.entry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.entry.EntryInfo;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState;

public final class EntryModule_ViewStateFactory implements Factory<EntryViewState> {
  private final EntryModule module;

  private final Provider<EntryInfo> entryInfoProvider;

  public EntryModule_ViewStateFactory(
      EntryModule module, Provider<EntryInfo> entryInfoProvider) {
    assert module != null;
    this.module = module;
    assert entryInfoProvider != null;
    this.entryInfoProvider = entryInfoProvider;
  }

  @Override
  public EntryViewState get() {
    // The EntryInfo is resolved only here, not in the constructor, so creating this factory never
    // triggers building EntryInfo.
    return Preconditions.checkNotNull(
        module.viewState(entryInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntryViewState> create(
      EntryModule module, Provider<EntryInfo> entryInfoProvider) {
    return new EntryModule_ViewStateFactory(module, entryInfoProvider);
  }
}
