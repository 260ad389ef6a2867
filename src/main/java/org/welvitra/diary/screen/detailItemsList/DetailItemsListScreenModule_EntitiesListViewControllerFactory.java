/*
 * Produces the list view controller for the detail-items screen by delegating to the module's
 * entitiesListViewController method and rejecting a null result. The shown injector memoizes it
 * with DoubleCheck, so each injector hands one instance to its screen view controller.
 */
package org.welvitra.diary.screen.detailItemsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.core.entity.DetailItem;
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController;

public final class DetailItemsListScreenModule_EntitiesListViewControllerFactory
        implements Factory<DetailItemsListViewController<? extends DetailItem>> {

    private final DetailItemsListScreenModule module;

    public DetailItemsListScreenModule_EntitiesListViewControllerFactory(
            DetailItemsListScreenModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DetailItemsListViewController<? extends DetailItem> get() {
        return Preconditions.checkNotNull(
                module.entitiesListViewController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DetailItemsListViewController<? extends DetailItem>> create(
            DetailItemsListScreenModule module) {
        return new DetailItemsListScreenModule_EntitiesListViewControllerFactory(module);
    }

}
