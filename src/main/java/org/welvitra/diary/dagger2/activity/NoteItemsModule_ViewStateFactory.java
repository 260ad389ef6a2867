/*
 * Supplies a NoteItemsViewState by invoking the module's viewState method, which takes no
 * arguments, on each get() call.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsViewState;

public final class NoteItemsModule_ViewStateFactory implements Factory<NoteItemsViewState> {
  private final NoteItemsModule module;

  public NoteItemsModule_ViewStateFactory(NoteItemsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NoteItemsViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor. It returns the Factory interface type rather
   * than the concrete class.
   */
  public static Factory<NoteItemsViewState> create(NoteItemsModule module) {
    return new NoteItemsModule_ViewStateFactory(module);
  }
}
