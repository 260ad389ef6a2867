/*
 * Supplies a NotesListViewState on each get() from the module's no-argument viewState method. It
 * throws a NullPointerException with the message below if that method returns null.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListViewState;

public final class NotesListModule_ViewStateFactory implements Factory<NotesListViewState> {
  private final NotesListModule module;
  public NotesListModule_ViewStateFactory(NotesListModule module) {
    this.module = module;
  }

  @Override
  public NotesListViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module without calling viewState yet.
   */
  public static Factory<NotesListViewState> create(NotesListModule module) {
    return new NotesListModule_ViewStateFactory(module);
  }
}
