/*
 * Builds a DrawerCoordinator on each get() from a DrawerViewState and a Repositories object, both
 * pulled from their providers at call time and passed to the module's drawerCoordinator method.
 * The constructor and create only hold the module and the two providers, so no dependency is
 * resolved before the first get.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerCoordinator;
import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerViewState;

public final class DrawerModule_DrawerCoordinatorFactory implements Factory<DrawerCoordinator> {
  private final DrawerModule module;

  private final Provider<DrawerViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public DrawerModule_DrawerCoordinatorFactory(
      DrawerModule module,
      Provider<DrawerViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public DrawerCoordinator get() {
    // The view state is fetched before the repositories, following argument order, and a null
    // coordinator becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.drawerCoordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawerCoordinator> create(
      DrawerModule module,
      Provider<DrawerViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new DrawerModule_DrawerCoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
