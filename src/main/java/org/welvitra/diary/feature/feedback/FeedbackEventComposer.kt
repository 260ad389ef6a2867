/*
 * Turns each kind of feedback event into the actions that drive the feedback screen. Some are
 * plain view results wrapped in JustResult. Others are FeedbackUseCase actions that record the
 * review preference or send the feedback text. Every event type has its own ofType-filtered
 * stream, and the streams are returned together as one list.
 */
package org.welvitra.diary.feature.feedback

import io.reactivex.Observable
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.base.architecture.ToFinishView
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.usecase.FeedbackUseCase
import org.welvitra.diary.utils.FeedbackUtils

class FeedbackEventComposer(
        val viewState: FeedbackViewState,
        val preference: PreferenceInterface,
        val feedbackUtils: FeedbackUtils
) : BaseEventComposer<FeedbackEvent>() {
    /**
     * ofType matches by class, so an event whose class matches none of these streams produces no
     * action.
     */
    override fun toActionObservable(events: Observable<FeedbackEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf(
                events.ofType(FinishedEvent::class.java).map { JustResult(ToFinishView) },
                events.ofType(FiveStarsEvent::class.java).map { JustResult(ToShowStoreReviewRequest) },
                events.ofType(LessThanFiveStarsEvent::class.java).map { JustResult(ToRequestForFeedback) },
                events.ofType(AgreeToReviewEvent::class.java)
                        .flatMap {
                            // Observable.just emits in argument order, so the Play Store result
                            // comes before the preference update, and the finish result comes
                            // last.
                            Observable.just(
                                    JustResult(ToOpenPlayStore),
                                    FeedbackUseCase.NeverAskForReviewAgain(preference),
                                    JustResult(ToFinishView)
                            )
                        },
                events.ofType(RefuseToReviewEvent::class.java)
                        .flatMapIterable {
                            // Same order as the agree path, but without opening the store: first
                            // the preference is marked so the review is never asked for again,
                            // then the view finishes.
                            arrayListOf(
                                    FeedbackUseCase.NeverAskForReviewAgain(preference),
                                    JustResult(ToFinishView)
                            )
                        },
                events.ofType(DeferRatingToLaterEvent::class.java)
                        .flatMapIterable {
                            // Differs from the refuse path only in recording AskForReviewLater
                            // instead of NeverAskForReviewAgain.
                            arrayListOf(
                                    FeedbackUseCase.AskForReviewLater(preference),
                                    JustResult(ToFinishView)
                            )
                        },
                events.ofType(SendFeedbackEvent::class.java)
                        .flatMap {
                            // Sends the typed feedback and also suppresses future review requests;
                            // this path emits no finish result. The screen reacts once
                            // SendFeedback reports Success.
                            Observable.just(
                                    FeedbackUseCase.SendFeedback(preference, it.feedback, feedbackUtils),
                                    FeedbackUseCase.NeverAskForReviewAgain(preference)
                            )
                        },
                events.ofType(RefuseToSendFeedbackEvent::class.java).map { JustResult(ToShowRatingRequest) },
                events.ofType(SetShowingEvent::class.java).map { JustResult(ToSetShowing(it.showing)) },
                events.ofType(StartEvent::class.java).map { JustResult(ToSetMode(it.mode)) }
        )
    }
}
