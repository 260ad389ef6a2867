/*
 * Builds a NoteItemsViewController on each get() by calling the module's viewController with a
 * NoteItemsViewState and a NoteItemsCoordinator, each pulled from its provider at call time. The
 * view state comes first and the coordinator second in the constructor, in create and in the
 * module call, so the providers must be passed in that order.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.noteItems.NoteItemsViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsViewState;

public final class NoteItemsModule_ViewControllerFactory implements Factory<NoteItemsViewController> {
  private final NoteItemsModule module;

  private final Provider<NoteItemsViewState> viewStateProvider;

  private final Provider<NoteItemsCoordinator> coordinatorProvider;

  public NoteItemsModule_ViewControllerFactory(
      NoteItemsModule module,
      Provider<NoteItemsViewState> viewStateProvider,
      Provider<NoteItemsCoordinator> coordinatorProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public NoteItemsViewController get() {
    // The view state is resolved before the coordinator, by argument order, and a null controller
    // throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.viewController(viewStateProvider.get(), coordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoteItemsViewController> create(
      NoteItemsModule module,
      Provider<NoteItemsViewState> viewStateProvider,
      Provider<NoteItemsCoordinator> coordinatorProvider) {
    return new NoteItemsModule_ViewControllerFactory(
        module, viewStateProvider, coordinatorProvider);
  }
}
