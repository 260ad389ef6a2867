/*
 * Builds an EditingNoteItemsCoordinator on each get() by pulling an EditingNoteItemsViewState from
 * the stored provider and passing it to the module's coordinator method. The provider is only
 * consulted inside get, so the view state is resolved per call, not when the factory is made.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsViewState;

public final class EditingNoteItemsModule_CoordinatorFactory
    implements Factory<EditingNoteItemsCoordinator> {
  private final EditingNoteItemsModule module;

  private final Provider<EditingNoteItemsViewState> viewStateProvider;

  public EditingNoteItemsModule_CoordinatorFactory(
      EditingNoteItemsModule module, Provider<EditingNoteItemsViewState> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public EditingNoteItemsCoordinator get() {
    // A null coordinator from the module is turned into a NullPointerException with this message
    // rather than returned.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditingNoteItemsCoordinator> create(
      EditingNoteItemsModule module, Provider<EditingNoteItemsViewState> viewStateProvider) {
    return new EditingNoteItemsModule_CoordinatorFactory(module, viewStateProvider);
  }
}
