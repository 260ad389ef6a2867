/*
 * Builds a NoteItemsCoordinator on each get() by fetching a NoteItemsViewState from the stored
 * provider and passing it to the module's coordinator method. Construction and create only keep
 * references.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsViewState;

public final class NoteItemsModule_CoordinatorFactory implements Factory<NoteItemsCoordinator> {
  private final NoteItemsModule module;

  private final Provider<NoteItemsViewState> viewStateProvider;

  public NoteItemsModule_CoordinatorFactory(
      NoteItemsModule module, Provider<NoteItemsViewState> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public NoteItemsCoordinator get() {
    // A null coordinator from the module becomes a NullPointerException with this message instead
    // of being handed to the caller.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoteItemsCoordinator> create(
      NoteItemsModule module, Provider<NoteItemsViewState> viewStateProvider) {
    return new NoteItemsModule_CoordinatorFactory(module, viewStateProvider);
  }
}
