/*
 * Supplies a NoteItemsCoordinator by fetching a view state from its provider and passing it to the
 * module's coordinator method on every get() call, with nothing cached between calls.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsViewState;

public final class NoteItemsModule_CoordinatorFactory implements Factory<NoteItemsCoordinator> {
  private final NoteItemsModule module;

  private final Provider<NoteItemsViewState> viewStateProvider;

  /**
   * Both arguments are assumed non-null. The asserts enforce this only with assertions enabled.
   */
  public NoteItemsModule_CoordinatorFactory(
      NoteItemsModule module, Provider<NoteItemsViewState> viewStateProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public NoteItemsCoordinator get() {
    // Fails with NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoteItemsCoordinator> create(
      NoteItemsModule module, Provider<NoteItemsViewState> viewStateProvider) {
    return new NoteItemsModule_CoordinatorFactory(module, viewStateProvider);
  }
}
