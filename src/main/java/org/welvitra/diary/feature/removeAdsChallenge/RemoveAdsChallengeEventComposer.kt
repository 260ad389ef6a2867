/*
 * Turns the screen's event stream into action streams, one per event type, filtered with ofType.
 * Events whose type matches no filter yield no action. Most events become a
 * RemoveAdsChallengeUseCase built on the DAOs and preferences held here. The progress-visibility
 * event skips the use cases and goes straight to the result composer as a ready-made result.
 */
package org.welvitra.diary.feature.removeAdsChallenge

import io.reactivex.Observable
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallengeDAO
import org.welvitra.diary.business.usecase.RemoveAdsChallengeUseCase
import org.welvitra.diary.business.user.UserDAO
import org.welvitra.diary.data.Analytics

class RemoveAdsChallengeEventComposer(val viewState: RemoveAdsChallengeViewState,
                                       val challengeDAO: RemoveAdsChallengeDAO,
                                       val userDAO: UserDAO,
                                       val preference: PreferenceInterface): BaseEventComposer<RemoveAdsChallengeEvent>() {
    override fun toActionObservable(events: Observable<RemoveAdsChallengeEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf(
                events.ofType(GetChallengeEvent::class.java).map { RemoveAdsChallengeUseCase.Observe(challengeDAO) },
                events.ofType(AcceptChallengeEvent::class.java).doOnNext { Analytics.logEvent("accept_challenge") }.map { RemoveAdsChallengeUseCase.NewChallenge(challengeDAO) },
                events.ofType(GrabRewardEvent::class.java).map { RemoveAdsChallengeUseCase.GrabReward(challengeDAO, userDAO, preference) },
                events.ofType(ResetChallengeEvent::class.java).map { RemoveAdsChallengeUseCase.Reset(challengeDAO) },
                events.ofType(GiveUpChallengeEvent::class.java).map { RemoveAdsChallengeUseCase.GiveUp(challengeDAO) },
                events.ofType(ProgressViewVisibleEvent::class.java).map { JustResult(ProgressViewVisible) },
                events.ofType(RefuseChallengeEvent::class.java).map { RemoveAdsChallengeUseCase.Refuse(challengeDAO) }
        )
    }

}
