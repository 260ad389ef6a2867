/*
 * Supplies the detail items list controller for Activity entries by calling the module's
 * no-argument method on every get() and refusing a null result.
 */
package org.welvitra.diary.screen.activityCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.entity.Activity;
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController;

public final class ActivityCardsModule_DetailItemsListViewControllerFactory
        implements Factory<DetailItemsListViewController<Activity>> {
    private final ActivityCardsModule module;

    public ActivityCardsModule_DetailItemsListViewControllerFactory(ActivityCardsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DetailItemsListViewController<Activity> get() {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message, so callers never receive null.
        return Preconditions.checkNotNull(
                module.detailItemsListViewController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Gives the same object as the public constructor, typed as the Factory interface that the
     * generated component wires in.
     */
    public static Factory<DetailItemsListViewController<Activity>> create(ActivityCardsModule module) {
        return new ActivityCardsModule_DetailItemsListViewControllerFactory(module);
    }
}
