/*
 * Supplies a NoteItemsViewState on each get() by calling the module's viewState method with no
 * inputs. It throws a NullPointerException if that method returns null.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsViewState;

public final class NoteItemsModule_ViewStateFactory implements Factory<NoteItemsViewState> {
  private final NoteItemsModule module;
  public NoteItemsModule_ViewStateFactory(NoteItemsModule module) {
    this.module = module;
  }

  @Override
  public NoteItemsViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the module; no view state is made until get.
   */
  public static Factory<NoteItemsViewState> create(NoteItemsModule module) {
    return new NoteItemsModule_ViewStateFactory(module);
  }
}
