/*
 * Produces the detail-items screen view state from the module's viewState method and throws
 * NullPointerException if the module returns null. Because the injector memoizes it, the
 * coordinator and the view controller receive the same object.
 */
package org.welvitra.diary.screen.detailItemsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenViewState;

public final class DetailItemsListScreenModule_ViewStateFactory
        implements Factory<DetailItemsListScreenViewState> {

    private final DetailItemsListScreenModule module;

    public DetailItemsListScreenModule_ViewStateFactory(DetailItemsListScreenModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DetailItemsListScreenViewState get() {
        return Preconditions.checkNotNull(
                module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DetailItemsListScreenViewState> create(
            DetailItemsListScreenModule module) {
        return new DetailItemsListScreenModule_ViewStateFactory(module);
    }

}
