/*
 * Supplies the entries-collection view state straight from the module, with no inputs and no
 * caching of its own.
 */
package org.welvitra.diary.screen.entriesCollection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionViewState;

public final class EntriesCollectionModule_ViewStateFactory
    implements Factory<EntriesCollectionViewState> {
  private final EntriesCollectionModule module;

  public EntriesCollectionModule_ViewStateFactory(EntriesCollectionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EntriesCollectionViewState get() {
    // Each get() calls viewState() again, and a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntriesCollectionViewState> create(EntriesCollectionModule module) {
    return new EntriesCollectionModule_ViewStateFactory(module);
  }
}
