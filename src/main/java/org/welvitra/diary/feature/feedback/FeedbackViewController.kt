/*
 * Runs the rating-request and feedback dialogs from a FeedbackViewState. One of the two entry
 * methods binds the activity and fires a StartEvent and a SetShowingEvent, and render then opens
 * the dialog that matches state.showing. Each dialog turns button or star taps into FeedbackEvents
 * sent through fireEvent, and many close themselves by completing a PublishSubject passed in as
 * their dismiss signal. The same render pass also opens the store page, unbinds and announces
 * ReviewRequestDone once the state is finished. It shows a timed thanks dialog when feedback was
 * sent.
 */
package org.welvitra.diary.feature.feedback

import android.app.Activity
import android.content.DialogInterface
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.ReviewRequestDone
import org.welvitra.diary.android.AppEventBus
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.presentation.feature.feedback.AgreeToReviewEvent
import org.welvitra.diary.appcore.presentation.feature.feedback.DeferRatingToLaterEvent
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackCoordinator
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackEvent
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackViewState
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackViewState.Mode
import org.welvitra.diary.appcore.presentation.feature.feedback.FinishedEvent
import org.welvitra.diary.appcore.presentation.feature.feedback.FiveStarsEvent
import org.welvitra.diary.appcore.presentation.feature.feedback.LessThanFiveStarsEvent
import org.welvitra.diary.appcore.presentation.feature.feedback.RefuseToReviewEvent
import org.welvitra.diary.appcore.presentation.feature.feedback.RemindLaterEvent
import org.welvitra.diary.appcore.presentation.feature.feedback.SendFeedbackEvent
import org.welvitra.diary.appcore.presentation.feature.feedback.SetShowingEvent
import org.welvitra.diary.appcore.presentation.feature.feedback.Showing
import org.welvitra.diary.appcore.presentation.feature.feedback.StartEvent
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.component.IndeterminateProgress
import org.welvitra.diary.utils.FeedbackUtilsImpl
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.schedulers

class FeedbackViewController(coordinator: FeedbackCoordinator, viewState: FeedbackViewState        ): BaseViewController<FeedbackViewState, FeedbackCoordinator, FeedbackEvent, BaseViewsProvider>(coordinator, viewState) {
    /**
     * Joins two render passes. The SendingQuickFeedbackProgress branch opens a progress dialog
     * that observes this relay. A later SendingQuickFeedbackProgressDone state pushes a done item
     * into it, which updates that same dialog instead of opening a new one.
     */
    private val indeterminateProgressRelay = PublishRelay.create<IndeterminateProgress>()

    /**
     * Set only in bindView, and every dialog and navigation call reads it, so rendering or firing
     * events before bindView throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    override fun bindView(viewsProvider: BaseViewsProvider) {
        // Assigned before delegating to the base class, so the activity is already set for
        // anything reached through super.bindView.
        activity  = viewsProvider.activity
        super.bindView(viewsProvider)
    }

    override fun render(state: FeedbackViewState) {
        // Dialogs open only when the state asks to render content or reports a changed showing
        // value, so a later state carrying the same showing value does not stack a second copy of
        // the dialog.
        if (state.renderContent  || state.showingUpdated) {
            when (state.showing) {
                Showing.AggressiveRatingRequest -> {
                    showAggressiveRatingRequest()
                }
                Showing.RatingRequest -> {
                    showRatingRequestCard()
                }
                Showing.StoreReviewRequest -> {
                    showStoreReviewRequest()
                }
                Showing.QuickFeedback -> {
                    showQuickFeedbackInput()
                }
                Showing.SendFeedback -> {
                    showSendFeedbackOptions()
                }
                Showing.SendingQuickFeedbackProgress -> {
                    Dialog.progress(
                            activity,
                            title = null,
                            initialContent = activity.getString(R.string.sending_feedback),
                            progressObservable = indeterminateProgressRelay
                    )
                }
                Showing.SendingQuickFeedbackProgressDone -> {
                    indeterminateProgressRelay.accept(IndeterminateProgress(activity.getString(R.string.thanks_for_sending_feedback), isDone = true))
                }
                else -> {}
            }
        }
        // These flags are checked apart from the showing switch, so a single state can both open a
        // dialog and open the store page or finish.
        if (state.openPlayStore) Navigator.openPlayStorePage(activity)
        if (state.finished) {
            // Unbinds first, then announces the end of a rating request on the app bus; a finished
            // Feedback-mode flow only unbinds.
            unbindView()
            if (state.mode == Mode.RatingRequest) {
                AppEventBus.fire(ReviewRequestDone)
            }
        }
        // Checked after the finished branch, so a state with both flags set unbinds and still
        // shows the thanks dialog.
        if (state.feedbackSent) showFeedbackSentThanks()
    }

    private fun showAggressiveRatingRequest() {
        // Completing this subject closes the dialog: ignoreElements turns it into a
        // completion-only signal that fires on onComplete and never on items.
        val finishSubject = PublishSubject.create<Any>()
        val customView = Dialog.customView(
                context = activity,
                title = null,
                layoutId = R.layout.aggressive_review_request,
                dismissEvent = finishSubject.ignoreElements()
        ).customView!!
        // Each button fires its events first and only then completes the subject, so the events go
        // out before the dialog is dismissed.
        customView.find<View>(R.id.rateNow).onClick {
            fireEvent(AgreeToReviewEvent)
            finishSubject.onComplete()
        }
        customView.find<View>(R.id.sendFeedback).onClick {
            // Stays in the flow by switching the showing value to the quick feedback input rather
            // than finishing.
            fireEvent(SetShowingEvent(Showing.QuickFeedback))
            finishSubject.onComplete()
        }
        customView.find<View>(R.id.remindLater).onClick {
            // The only button here that fires FinishedEvent itself, right after RemindLaterEvent;
            // the other three rely on the states their events lead to.
            fireEvent(RemindLaterEvent)
            fireEvent(FinishedEvent)
            finishSubject.onComplete()
        }
        customView.find<View>(R.id.neverReview).onClick {
            fireEvent(RefuseToReviewEvent)
            finishSubject.onComplete()
        }
    }

    private fun showFeedbackSentThanks() {
        // The dialog goes from sending to completed text when finishSubject completes, and that is
        // driven only by the timer below.
        val finishSubject = PublishSubject.create<Any>()
        Dialog.basicProgress(context = activity,
                title = null,
                content = R.string.sending_feedback,
                completedContent = R.string.thanks_for_sending_feedback,
                finishedEvent = finishSubject.ignoreElements()
        )
        // Waits two seconds, then closes the dialog and fires FinishedEvent on the main scheduler,
        // so the thanks stays visible before the flow ends.
        Observable.just(Unit).delay(2, TimeUnit.SECONDS)
                .observeOn(schedulers.main).subscribe {
            finishSubject.onComplete()
            fireEvent(FinishedEvent)
        }
    }

    override fun handleError(error: Throwable) {
        // Rethrows every error it receives, so nothing is swallowed at this layer and the error
        // propagates out of this call.
        throw error
    }

    private fun showRatingRequestCard() {

        val finishSubject = PublishSubject.create<Any>()
        // "Later" defers the rating and "Don't show this again" refuses review; neither completes
        // finishSubject itself.
        val confirm1 = DialogAction(
                text = activity.getString(R.string.button_later),
                action = {
            fireEvent(DeferRatingToLaterEvent)
        }
        )
        val neutral = DialogAction(
                text = activity.getString(R.string.button_dont_show_this_again),
                action = {
            fireEvent(RefuseToReviewEvent)
        }
        )
        val customView = Dialog.customView(
                context = activity,
                title = null,
                layoutId =  R.layout.card_review_request,
                positiveAction = confirm1,
                neutralAction = neutral,
                dismissEvent = finishSubject.ignoreElements()
        ).customView!!

        val star1 = customView.requireViewById<ImageView>(R.id.star_1)
        val star2 = customView.requireViewById<ImageView>(R.id.star_2)
        val star3 = customView.requireViewById<ImageView>(R.id.star_3)
        val star4 = customView.requireViewById<ImageView>(R.id.star_4)
        val star5 = customView.requireViewById<ImageView>(R.id.star_5)
        // One drawable instance is set on every star the user fills.
        val fullStar = ContextCompat.getDrawable(activity, R.drawable.ic_star_big_full)
        // The loops below index this group's children by position, so its first five children must
        // be star_1 to star_5 in order and must all be ImageViews, or the cast fails.
        val stars = customView.requireViewById<ViewGroup>(R.id.stars)

        // The first star fills only itself, so it needs no loop over the group.
        star1.setOnClickListener {
            star1.setImageDrawable(fullStar)
            fireEvent(LessThanFiveStarsEvent)
            finishSubject.onComplete()
        }

        star2.setOnClickListener {
            // Fills children 0 through i inclusive. Tapping the third star runs i over 0, 1 and 2,
            // filling three stars, and then fires LessThanFiveStarsEvent.
            for (i in 0..1) stars.getChildAt(i).let { it as ImageView }.setImageDrawable(fullStar)
            fireEvent(LessThanFiveStarsEvent)
            finishSubject.onComplete()
        }

        star3.setOnClickListener {
            for (i in 0..2) stars.getChildAt(i).let { it as ImageView }.setImageDrawable(fullStar)
            fireEvent(LessThanFiveStarsEvent)
            finishSubject.onComplete()
        }

        star4.setOnClickListener {
            for (i in 0..3) stars.getChildAt(i).let { it as ImageView }.setImageDrawable(fullStar)
            fireEvent(LessThanFiveStarsEvent)
            finishSubject.onComplete()
        }

        star5.setOnClickListener {
            for (i in 0..4) stars.getChildAt(i).let { it as ImageView }.setImageDrawable(fullStar)
            // A full five-star rating is the only tap that fires FiveStarsEvent; one to four stars
            // all fire LessThanFiveStarsEvent.
            fireEvent(FiveStarsEvent)
            finishSubject.onComplete()
        }
    }

    private fun showStoreReviewRequest() {
        // A plain two-button dialog: agreeing fires AgreeToReviewEvent and declining fires
        // RefuseToReviewEvent, and dismissing it any other way fires nothing.
        MaterialDialog.Builder(activity)
                .title(R.string.thank_you)
                .content(R.string.play_store_review_request)
                .positiveText(R.string.sure)
                .negativeText(R.string.no_thanks)
                .onPositive { _, _ ->
                    fireEvent(AgreeToReviewEvent)
                }
                .onNegative { _, _ ->
                    fireEvent(RefuseToReviewEvent)
                }
                .show()
    }

    private fun showQuickFeedbackInput() {
        // The input callback runs when the send button is pressed and passes the typed text as a
        // String inside SendFeedbackEvent.
        MaterialDialog.Builder(activity)
                .content(R.string.quick_feedback_review_request_text)
                .input(R.string.quick_feedback_hint, R.string.empty)
                { dialog, input ->
                    fireEvent(SendFeedbackEvent(input.toString()))
                }
                .apply {
                    positiveText(R.string.send_feedback)
                    // Cancelling here counts as refusing to review, while the send-options path's
                    // quick dialog finishes the flow on cancel instead.
                    onNegative { _, _ -> fireEvent(RefuseToReviewEvent) }
                    negativeText(R.string.cancel)
                }.show()

    }

    private fun showSendFeedbackOptions() {
        // Offers two ways to give feedback: quick in-app text or an email. Dismissing without
        // choosing runs an empty callback, so no event is fired.
        Dialog.notify(activity,
                title = activity.getString(R.string.choose_feedback_type),
                content = activity.getString(R.string.choose_feedback_type_detail),
                positiveAction = DialogAction(activity.getString(R.string.quick_feedback)){
                    showQuickFeedbackDialog()
                },
                negativeAction = DialogAction(activity.getString(R.string.email)) {
                    sendFeedbackEmail()
                },
                doOnDismiss = {}
        )
    }

    private fun showQuickFeedbackDialog() {
        // Same input and send handling as showQuickFeedbackInput but with no explanatory content
        // text.
        MaterialDialog.Builder(activity)
                .input(R.string.quick_feedback_hint, R.string.empty)
                { dialog, input ->
                    fireEvent(SendFeedbackEvent(input.toString()))
                }
                .apply {
                    positiveText(R.string.send_feedback)
                    // Cancel, back and outside taps cancel the dialog, and the cancel listener then
                    // fires FinishedEvent once. Sending only dismisses it, so the flow finishes
                    // after the thanks instead.
                    cancelListener(DialogInterface.OnCancelListener {
                        fireEvent(FinishedEvent)
                    })
                    negativeText(R.string.cancel)
                }
                .show()
    }

    private fun sendFeedbackEmail() {
        FeedbackUtilsImpl.sendEmailWithInfo(activity = activity)
        // Finishes right after the email send call returns, without waiting for a result.
        fireEvent(FinishedEvent)
    }

    /**
     * No view streams are mapped; every event here comes from dialog callbacks through fireEvent.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out FeedbackEvent>> = arrayListOf()
    override fun setupViews () {}

    fun forRatingRequest(viewsProvider: BaseViewsProvider) {
        // Binds first so the activity is set before any render the events may cause. StartEvent
        // sets the mode before the showing value is chosen, and render reads that mode when
        // finishing.
        bindView(viewsProvider)
        fireEvent(StartEvent(Mode.RatingRequest))
        fireEvent(SetShowingEvent(Showing.AggressiveRatingRequest))
    }

    fun forFeedback(viewsProvider: BaseViewsProvider) {
        bindView(viewsProvider)
        fireEvent(StartEvent(Mode.Feedback))
        // Starts at the feedback type choice instead of a rating prompt, and because of the
        // Feedback mode, finishing it does not fire ReviewRequestDone.
        fireEvent(SetShowingEvent(Showing.SendFeedback))
    }
}
