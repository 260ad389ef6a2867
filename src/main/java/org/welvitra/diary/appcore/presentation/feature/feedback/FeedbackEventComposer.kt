/*
 * Turns the feedback screen's event stream into use cases, with one observable per event type.
 * Each observable is filtered with ofType and mapped to one or more UseCase values. Some events
 * map to a single result through the mapper objects. Others fan out into several use cases emitted
 * in order, such as opening the store, saving the never-ask choice, then finishing the view. The
 * preference editor and feedback utilities are handed to the use cases that store the review
 * choice or send the typed text.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import io.reactivex.Observable

import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.FeedbackUseCase
import org.welvitra.diary.appcore.component.FeedbackUtils
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PreferenceEditor

class FeedbackEventComposer (val viewState: FeedbackViewState,
							 val preference: PreferenceEditor,
							 val feedbackUtils: FeedbackUtils) :
		BaseEventComposer<FeedbackEvent>() {
	/**
	 * Every event type handled here has its own ofType entry, so each event lands in exactly one
	 * stream. An event type with no entry produces no use case.
	 */
	override fun toActionObservable(events: Observable<FeedbackEvent>):
			ArrayList<Observable<out UseCase>> {
		return arrayListOf(
				events.ofType(FinishedEvent::class.java).map(FinishedEventMapper),
				events.ofType(FiveStarsEvent::class.java).map(FiveStarsEventMapper),
				events.ofType(LessThanFiveStarsEvent::class.java).map(LessThanFiveStarsEventMapper),

				events.ofType(AgreeToReviewEvent::class.java).flatMap {
					// Observable.just emits the three items in this order, so the store opens and
					// the flag is saved before the view finishes. The cast fixes the element type
					// of the mixed list to UseCase.
					return@flatMap Observable.just(
							JustResult(ToOpenPlayStore) as UseCase,
							FeedbackUseCase.NeverAskForReviewAgain(preference),
							JustResult(ToFinishView)
					)
				},
				events.ofType(RefuseToReviewEvent::class.java).flatMapIterable {
					// flatMapIterable emits the list in order: the refusal is stored first, then
					// the view finishes.
					return@flatMapIterable arrayListOf<UseCase>(
							FeedbackUseCase.NeverAskForReviewAgain(preference),
							JustResult(ToFinishView)
					)
				},
				events.ofType(RemindLaterEvent::class.java).map {
					// Unlike DeferRatingToLaterEvent, this only reschedules and leaves the view
					// open.
					FeedbackUseCase.AskForReviewLater(preference)
				},
				events.ofType(DeferRatingToLaterEvent::class.java).flatMapIterable {
					// Does the same rescheduling as RemindLaterEvent, then finishes the view.
					return@flatMapIterable arrayListOf<UseCase>(
							FeedbackUseCase.AskForReviewLater(preference),
							JustResult(ToFinishView)
					)
				},
				events.ofType(SendFeedbackEvent::class.java).flatMap {
					// Sends the text, then stops future prompts, and no finish follows. The result
					// composer sets feedbackSent when SendFeedback.Success arrives.
					return@flatMap Observable.just(
							FeedbackUseCase.SendFeedback(preference, it.feedback, feedbackUtils) as UseCase,
							FeedbackUseCase.NeverAskForReviewAgain(preference)
					)
				},
				events.ofType(RefuseToSendFeedbackEvent::class.java).map(RefuseToSendFeedbackEventMapper),
				events.ofType(SetShowingEvent::class.java).map(SetShowingEventMapper),
				events.ofType(StartEvent::class.java).map(StartEventMapper)
		)
	}
}
