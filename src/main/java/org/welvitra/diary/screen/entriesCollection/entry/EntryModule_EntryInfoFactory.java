/*
 * Supplies EntryInfo by calling the entry module's entryInfo method on every get and rejecting a
 * null result. DaggerEntryInjector wraps it in DoubleCheck, so there the method runs once.
 */
package org.welvitra.diary.screen.entriesCollection.entry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.entry.EntryInfo;

public final class EntryModule_EntryInfoFactory implements Factory<EntryInfo> {
  private final EntryModule module;

  public EntryModule_EntryInfoFactory(EntryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EntryInfo get() {
    return Preconditions.checkNotNull(
        module.entryInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntryInfo> create(EntryModule module) {
    return new EntryModule_EntryInfoFactory(module);
  }
}
