/*
 * Builds an EditingNoteItemsViewController on each get() by calling the module's viewController
 * with a view state and a coordinator, each pulled from its own provider at call time. Unlike the
 * comments-list and drawer controller factories, the view state comes first and the coordinator
 * second. This order holds in the module call, the constructor and create alike, so the providers
 * must be passed in that order.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.editingNoteItems.EditingNoteItemsViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsViewState;

public final class EditingNoteItemsModule_ViewControllerFactory
    implements Factory<EditingNoteItemsViewController> {
  private final EditingNoteItemsModule module;

  private final Provider<EditingNoteItemsViewState> viewStateProvider;

  private final Provider<EditingNoteItemsCoordinator> coordinatorProvider;

  public EditingNoteItemsModule_ViewControllerFactory(
      EditingNoteItemsModule module,
      Provider<EditingNoteItemsViewState> viewStateProvider,
      Provider<EditingNoteItemsCoordinator> coordinatorProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public EditingNoteItemsViewController get() {
    // The view state provider is asked before the coordinator provider, and a null controller is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.viewController(viewStateProvider.get(), coordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditingNoteItemsViewController> create(
      EditingNoteItemsModule module,
      Provider<EditingNoteItemsViewState> viewStateProvider,
      Provider<EditingNoteItemsCoordinator> coordinatorProvider) {
    return new EditingNoteItemsModule_ViewControllerFactory(
        module, viewStateProvider, coordinatorProvider);
  }
}
