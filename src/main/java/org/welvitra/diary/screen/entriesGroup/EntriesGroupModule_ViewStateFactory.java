/*
 * Hands out the entries group view state by calling module.viewState() on each get, throwing a
 * NullPointerException with the shown message if it returns null; one instance per injector comes
 * only from the DoubleCheck wrapper the caller applies.
 */
package org.welvitra.diary.screen.entriesGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupViewState;

public final class EntriesGroupModule_ViewStateFactory implements Factory<EntriesGroupViewState> {
  private final EntriesGroupModule module;

  public EntriesGroupModule_ViewStateFactory(EntriesGroupModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EntriesGroupViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntriesGroupViewState> create(EntriesGroupModule module) {
    return new EntriesGroupModule_ViewStateFactory(module);
  }
}
