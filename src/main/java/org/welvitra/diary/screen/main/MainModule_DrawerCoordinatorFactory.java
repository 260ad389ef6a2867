/*
 * Makes a DrawerCoordinator by calling MainModule.drawerCoordinator with the current drawer view
 * state and repositories. It keeps no instance itself, so each get() makes a new call; the
 * injector wraps it in DoubleCheck to share a single coordinator.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.screen.drawer.DrawerCoordinator;
import org.welvitra.diary.screen.drawer.DrawerViewState;

public final class MainModule_DrawerCoordinatorFactory
    implements Factory<DrawerCoordinator> {
  private final MainModule module;

  private final Provider<DrawerViewState> drawerViewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public MainModule_DrawerCoordinatorFactory(
      MainModule module,
      Provider<DrawerViewState> drawerViewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // The asserts check for null only when assertions are enabled; otherwise a null argument shows
    // up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert drawerViewStateProvider != null;
    this.drawerViewStateProvider = drawerViewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public DrawerCoordinator get() {
    // Both providers are read before the module call, view state first. A null result from the
    // module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.drawerCoordinator(drawerViewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the injector; it passes its arguments unchanged to the constructor.
   */
  public static Factory<DrawerCoordinator> create(
      MainModule module,
      Provider<DrawerViewState> drawerViewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new MainModule_DrawerCoordinatorFactory(
        module, drawerViewStateProvider, repositoriesProvider);
  }
}
