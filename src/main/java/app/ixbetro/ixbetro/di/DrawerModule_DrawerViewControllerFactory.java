/*
 * Builds a DrawerViewController on each get() by handing the module's drawerViewController a
 * DrawerCoordinator and a DrawerViewState, each taken from its own stored provider at that moment.
 * Nothing is resolved at construction, and create calls the constructor with the same arguments in
 * the same order.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.drawer.DrawerViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerCoordinator;
import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerViewState;

public final class DrawerModule_DrawerViewControllerFactory
    implements Factory<DrawerViewController> {
  private final DrawerModule module;

  private final Provider<DrawerCoordinator> coordinatorProvider;

  private final Provider<DrawerViewState> viewStateProvider;

  public DrawerModule_DrawerViewControllerFactory(
      DrawerModule module,
      Provider<DrawerCoordinator> coordinatorProvider,
      Provider<DrawerViewState> viewStateProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public DrawerViewController get() {
    // The coordinator is requested before the view state, per argument order, and a null
    // controller is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.drawerViewController(coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawerViewController> create(
      DrawerModule module,
      Provider<DrawerCoordinator> coordinatorProvider,
      Provider<DrawerViewState> viewStateProvider) {
    return new DrawerModule_DrawerViewControllerFactory(module, coordinatorProvider, viewStateProvider);
  }
}
