/*
 * Supplies the feedback screen's objects to Dagger, each cached per activity component. The view
 * state is shared: the coordinator receives it directly and again through an event composer, which
 * also gets the preference editor and FeedbackUtilsImpl, and through a result composer. The view
 * controller gets the same coordinator and view state.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackCoordinator
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackEventComposer
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackResultComposer
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.feature.feedback.FeedbackViewController
import org.welvitra.diary.utils.FeedbackUtilsImpl

@Module
class FeedbackModule{

    @Provides @ActivityScope
    fun coordinator(viewState: FeedbackViewState, schedulers: Schedulers, preference: PreferenceEditor): FeedbackCoordinator {
        return FeedbackCoordinator(viewState,
                FeedbackEventComposer(viewState, preference, FeedbackUtilsImpl),
                FeedbackResultComposer(viewState))
    }

    @Provides @ActivityScope
    fun viewState(): FeedbackViewState {
        return FeedbackViewState()
    }

    @Provides @ActivityScope
    fun viewController(coordinator: FeedbackCoordinator, viewState: FeedbackViewState): FeedbackViewController {
        return FeedbackViewController(coordinator, viewState)
    }
}
