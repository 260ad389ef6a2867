/*
 * Turns each remove-ads challenge UI event into the use case that serves it. Every challenge use
 * case works through userDAO cast to RemoveAdsChallengeDAO. Reward and give-up also receive the
 * preference editor, and accepting a challenge is logged to analytics first.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.RemoveAdsChallengeUseCase
import org.welvitra.diary.appcore.component.Analytics
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.data.userInfo.RemoveAdsChallengeDAO
import org.welvitra.diary.appcore.data.userInfo.UserDAO

/**
 * userDAO must also implement RemoveAdsChallengeDAO, because every challenge mapping casts it;
 * GrabReward receives it under both types.
 */
class RemoveAdsChallengeEventComposer(
        val viewState: RemoveAdsChallengeViewState,
        val userDAO: UserDAO,
        val preference: PreferenceEditor,
        val analytics: Analytics
): BaseEventComposer<RemoveAdsChallengeEvent>() {
    /**
     * Splits the single event stream by type with ofType, giving one observable per event kind, so
     * each kind maps on its own; an event of any other type matches no branch and yields nothing.
     */
    override fun toActionObservable(events: Observable<RemoveAdsChallengeEvent>): ArrayList<Observable<out UseCase>> {
        // Refuse and give-up both yield GiveUp, so declining a new challenge ends it the same way
        // as quitting one. Progress visibility skips business logic by wrapping
        // ProgressViewVisible in JustResult.
        return arrayListOf(
                events.ofType(GetChallengeEvent::class.java).map { RemoveAdsChallengeUseCase.GetChallenge(userDAO as RemoveAdsChallengeDAO) },
                events.ofType(AcceptChallengeEvent::class.java).doOnNext { analytics.logAcceptedChallenge() }
                        .map { RemoveAdsChallengeUseCase.NewChallenge(userDAO as RemoveAdsChallengeDAO) },
                events.ofType(GrabRewardEvent::class.java).map { RemoveAdsChallengeUseCase.GrabReward(userDAO as RemoveAdsChallengeDAO, userDAO, preference) },
                events.ofType(ResetChallengeEvent::class.java).map { RemoveAdsChallengeUseCase.Reset(userDAO as RemoveAdsChallengeDAO) },
                events.ofType(GiveUpChallengeEvent::class.java).map { RemoveAdsChallengeUseCase.GiveUp(userDAO as RemoveAdsChallengeDAO, preference) },
                events.ofType(ProgressViewVisibleEvent::class.java).map { JustResult(ProgressViewVisible) },
                events.ofType(RefuseChallengeEvent::class.java).map { RemoveAdsChallengeUseCase.GiveUp(userDAO as RemoveAdsChallengeDAO, preference) }
        )
    }

}
