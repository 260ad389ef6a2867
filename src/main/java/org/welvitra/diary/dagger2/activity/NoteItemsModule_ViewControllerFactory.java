/*
 * Builds a NoteItemsViewController from a view state and a coordinator obtained from providers,
 * passing them to the module's viewController method in that order. Unlike the comments-list and
 * feedback controllers, the view state comes first here, so the view-state provider is queried
 * before the coordinator provider.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsViewState;
import org.welvitra.diary.screen.note.noteItems.NoteItemsViewController;

public final class NoteItemsModule_ViewControllerFactory implements Factory<NoteItemsViewController> {
  private final NoteItemsModule module;

  private final Provider<NoteItemsViewState> viewStateProvider;

  private final Provider<NoteItemsCoordinator> coordinatorProvider;

  /**
   * Constructor parameter order matches the argument order used in get(). Swapping the two
   * providers would not compile because their type arguments differ.
   */
  public NoteItemsModule_ViewControllerFactory(
      NoteItemsModule module,
      Provider<NoteItemsViewState> viewStateProvider,
      Provider<NoteItemsCoordinator> coordinatorProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public NoteItemsViewController get() {
    // Each call asks both providers again. A null controller from the module raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.viewController(viewStateProvider.get(), coordinatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoteItemsViewController> create(
      NoteItemsModule module,
      Provider<NoteItemsViewState> viewStateProvider,
      Provider<NoteItemsCoordinator> coordinatorProvider) {
    return new NoteItemsModule_ViewControllerFactory(module, viewStateProvider, coordinatorProvider);
  }
}
