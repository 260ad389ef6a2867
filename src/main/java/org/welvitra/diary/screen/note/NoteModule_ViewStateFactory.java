/*
 * Supplies a NoteViewState by calling the module's viewState method on every get() and turning a
 * null result into NullPointerException. Each call may build a new instance unless the caller
 * caches, as DaggerNoteInjector does with DoubleCheck.
 */
package org.welvitra.diary.screen.note;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState;

public final class NoteModule_ViewStateFactory implements Factory<NoteViewState> {
  private final NoteModule module;

  public NoteModule_ViewStateFactory(NoteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NoteViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoteViewState> create(NoteModule module) {
    return new NoteModule_ViewStateFactory(module);
  }
}
