/*
 * Makes a DrawerViewController by calling MainModule.drawerViewController with a coordinator and a
 * view state taken from their providers. Each get() calls the module again, so any sharing comes
 * from how the caller wraps this factory.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.screen.drawer.DrawerCoordinator;
import org.welvitra.diary.screen.drawer.DrawerViewController;
import org.welvitra.diary.screen.drawer.DrawerViewState;

public final class MainModule_DrawerViewControllerFactory
    implements Factory<DrawerViewController> {
  private final MainModule module;

  private final Provider<DrawerCoordinator> drawerCoordinatorProvider;

  private final Provider<DrawerViewState> drawerViewStateProvider;

  public MainModule_DrawerViewControllerFactory(
      MainModule module,
      Provider<DrawerCoordinator> drawerCoordinatorProvider,
      Provider<DrawerViewState> drawerViewStateProvider) {
    // The asserts guard against null arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert drawerCoordinatorProvider != null;
    this.drawerCoordinatorProvider = drawerCoordinatorProvider;
    assert drawerViewStateProvider != null;
    this.drawerViewStateProvider = drawerViewStateProvider;
  }

  @Override
  public DrawerViewController get() {
    // The coordinator provider is read before the view state provider. With the injector's
    // memoized providers, that coordinator was already built from the same DrawerViewState passed
    // here, so the controller and coordinator share one state.
    return Preconditions.checkNotNull(
        module.drawerViewController(
            drawerCoordinatorProvider.get(), drawerViewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the injector; it forwards its arguments unchanged to the
   * constructor.
   */
  public static Factory<DrawerViewController> create(
      MainModule module,
      Provider<DrawerCoordinator> drawerCoordinatorProvider,
      Provider<DrawerViewState> drawerViewStateProvider) {
    return new MainModule_DrawerViewControllerFactory(
        module, drawerCoordinatorProvider, drawerViewStateProvider);
  }
}
