/*
 * Supplies the EntryInfo for the add-to-timeline screen directly from the module, with no caching
 * of its own.
 */
package org.welvitra.diary.screen.entriesCollection.addToTimeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.entry.EntryInfo;

public final class AddToTimelineModule_EntryInfoFactory implements Factory<EntryInfo> {
  private final AddToTimelineModule module;

  public AddToTimelineModule_EntryInfoFactory(AddToTimelineModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EntryInfo get() {
    // A null from entryInfo() becomes a NullPointerException; otherwise each get() calls the
    // module again.
    return Preconditions.checkNotNull(
        module.entryInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntryInfo> create(AddToTimelineModule module) {
    return new AddToTimelineModule_EntryInfoFactory(module);
  }
}
