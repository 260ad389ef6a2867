/*
 * Supplies the screen's ActivityCardsViewState by calling the module on every get() and rejecting
 * null. DaggerActivityCardsInjector wraps this factory in DoubleCheck, so one instance is shared
 * per component.
 */
package org.welvitra.diary.screen.activityCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsViewState;

public final class ActivityCardsModule_ViewStateFactory implements Factory<ActivityCardsViewState> {
    private final ActivityCardsModule module;

    public ActivityCardsModule_ViewStateFactory(ActivityCardsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityCardsViewState get() {
        return Preconditions.checkNotNull(
                module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityCardsViewState> create(ActivityCardsModule module) {
        return new ActivityCardsModule_ViewStateFactory(module);
    }
}
