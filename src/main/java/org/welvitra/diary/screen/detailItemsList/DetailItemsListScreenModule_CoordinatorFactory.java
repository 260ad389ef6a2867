/*
 * Produces the detail-items list coordinator by calling the module's coordinator method with a
 * view state and repositories. It pulls both from their providers only at get time. In the shown
 * injector it is wrapped in DoubleCheck, so get runs once per injector.
 */
package org.welvitra.diary.screen.detailItemsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenViewState;

public final class DetailItemsListScreenModule_CoordinatorFactory
        implements Factory<DetailItemsListScreenCoordinator> {

    private final DetailItemsListScreenModule module;
    /**
     * Providers are kept instead of values so that nothing is resolved when the factory is built.
     */
    private final Provider<DetailItemsListScreenViewState> viewStateProvider;

    private final Provider<Repositories> repositoriesProvider;

    public DetailItemsListScreenModule_CoordinatorFactory(
            DetailItemsListScreenModule module,
            Provider<DetailItemsListScreenViewState> viewStateProvider,
            Provider<Repositories> repositoriesProvider) {
        // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
        // stored and the failure appears later, in get.
        assert module != null;
        this.module = module;
        assert viewStateProvider != null;
        this.viewStateProvider = viewStateProvider;
        assert repositoriesProvider != null;
        this.repositoriesProvider = repositoriesProvider;
    }

    /**
     * Each call first gets the view state and then the repositories, then asks the module. A null
     * coordinator becomes a NullPointerException with this message rather than reaching the
     * screen.
     */
    @Override
    public DetailItemsListScreenCoordinator get() {
        return Preconditions.checkNotNull(
                module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used by the injector; it builds a new factory each time it is called.
     */
    public static Factory<DetailItemsListScreenCoordinator> create(
            DetailItemsListScreenModule module,
            Provider<DetailItemsListScreenViewState> viewStateProvider,
            Provider<Repositories> repositoriesProvider) {
        return new DetailItemsListScreenModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
    }

}
