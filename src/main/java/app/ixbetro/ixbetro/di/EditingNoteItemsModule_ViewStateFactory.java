/*
 * Supplies an EditingNoteItemsViewState on each get() from the module's viewState method, which
 * takes no inputs. A null return is rejected with a NullPointerException carrying the message
 * below.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsViewState;

public final class EditingNoteItemsModule_ViewStateFactory
    implements Factory<EditingNoteItemsViewState> {
  private final EditingNoteItemsModule module;

  public EditingNoteItemsModule_ViewStateFactory(EditingNoteItemsModule module) {
    this.module = module;
  }

  @Override
  public EditingNoteItemsViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module only; viewState runs on each later get.
   */
  public static Factory<EditingNoteItemsViewState> create(EditingNoteItemsModule module) {
    return new EditingNoteItemsModule_ViewStateFactory(module);
  }
}
