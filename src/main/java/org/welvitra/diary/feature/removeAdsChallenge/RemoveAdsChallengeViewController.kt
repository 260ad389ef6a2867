/*
 * Drives the remove-ads challenge card: render maps the state's ChallengeState to which views are
 * shown and what they say, and button clicks pick an event from the state current at click time.
 * Besides the layout switch, each render acts on one-off flags in the state: it animates the bar,
 * announces a challenge start on AppEventBus and shows a congratulation dialog. Each render also
 * pushes an update kind into a relay that outside code reads through onUpdate. User choices go out
 * as events through fireEvent, and errors are handled in handleError.
 */
package org.welvitra.diary.feature.removeAdsChallenge

import android.animation.ValueAnimator
import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.AppEventBus
import org.welvitra.diary.android.RemoveAdsChallengeStart
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.data.userInfo.ChallengeAlreadyExistException
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.AcceptChallengeEvent
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.ChallengeState
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.GiveUpChallengeEvent
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.GrabRewardEvent
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.ProgressViewVisibleEvent
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RefuseChallengeEvent
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeCoordinator
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeEvent
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewState
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.ResetChallengeEvent
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.goneWithTransition
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.visible

class RemoveAdsChallengeViewController(coordinator: RemoveAdsChallengeCoordinator , viewState: RemoveAdsChallengeViewState) :
        BaseViewController<RemoveAdsChallengeViewState, RemoveAdsChallengeCoordinator, RemoveAdsChallengeEvent, RemoveAdsChallengeViewsProvider>(coordinator, viewState) {

    /**
     * A PublishRelay replays nothing, so subscribers see only renders after they subscribe, and it
     * never terminates.
     */
    private val hasUpdateRelay: PublishRelay<RemoveAdsChallengeUpdated> = PublishRelay.create()


    override fun bindView(viewsProvider: RemoveAdsChallengeViewsProvider) {
        loge { "RemoveAdsChallengeViewController bindView: " }
        super.bindView(viewsProvider)

    }

    /**
     * Fires on every visibility change to visible, not only the first.
     */
    override fun viewVisible() {
        fireEvent(ProgressViewVisibleEvent)
    }

    override fun viewInvisible() {
        super.viewInvisible()
    }

    /**
     * Returned as Observable so callers can subscribe but cannot push values.
     */
    fun onUpdate(): Observable<RemoveAdsChallengeUpdated> {
        return hasUpdateRelay
    }

    override fun setupViews() {
        // 210 is 21 days at 10 units per day, the same scaling setProgressBar and animateProgress
        // use.
        views.progressBar.setMax(210)
        views.button.onClick {
            // Reads viewState when clicked, not at setup; the other states make the button do
            // nothing.
            when (viewState.state) {
                ChallengeState.FailedFirstTime -> {
                    showOneMoreChanceDialog()
                }
                ChallengeState.FailCompletely -> fireEvent(GiveUpChallengeEvent)
                ChallengeState.RewardReady -> fireEvent(GrabRewardEvent)
                else -> {}
            }
        }
    }

    /**
     * Not cancelable, so the user must pick either reset or give up.
     */
    private fun showOneMoreChanceDialog() {
        Dialog.notify(views.activity,
                title = views.activity.getString(R.string.you_have_one_more_chance),
                content = Android.getString(R.string.you_have_one_more_chance_detail),
                positiveAction = DialogAction(R.string.reset_challenge, { fireEvent(ResetChallengeEvent) }),
                negativeAction = DialogAction(R.string.no_thanks, { fireEvent(GiveUpChallengeEvent) }),
                cancelable = false
        )
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out RemoveAdsChallengeEvent>> {
        return arrayListOf()
    }

    override fun render(state: RemoveAdsChallengeViewState) {
        // renderContent gates only the layout switch; the relay, animation, start and
        // congratulation steps below run on every render.
        if (state.renderContent) {
            when (state.state) {
                ChallengeState.NewToChallenge -> showNewToChallenge()
                ChallengeState.OnProgress -> showOnProgress()
                // Both failure states look the same; they differ only in what the button click
                // does.
                ChallengeState.FailedFirstTime,
                ChallengeState.FailCompletely -> showFailed()
                ChallengeState.RewardReady -> showRewardReady()
                ChallengeState.Completed -> showCompleted()
                else -> {}
            }
        }

        // Exactly one of HasProgressUpdate or NoUpdate per render, so a start render emits two
        // values, this one then StartChallenge.
        hasUpdateRelay.accept(if (state.notifyProgressUpdated) RemoveAdsChallengeUpdated.HasProgressUpdate else RemoveAdsChallengeUpdated.NoUpdate)
        // The pair is in days, e.g. (3, 4) animates the bar from 30 to 40.
        state.updateProgress?.let { (from, to) -> animateProgress(from, to) }
        if (state.challengeStart) {
            AppEventBus.fire(RemoveAdsChallengeStart)
            hasUpdateRelay.accept(RemoveAdsChallengeUpdated.StartChallenge)
        }
        if (state.congratulation) showCongratulation()
    }


    /**
     * Hides status and button, and sets the bar and remaining-days text from day counts.
     */
    private fun showProgress(progress: Int, remainDays: Int) {
        views.status.gone()
        views.button.gone()
        setProgressBar(progress)
        views.remain.text = Android.getString(R.string.number_of_days_left, remainDays)
    }

    private fun showNewToChallenge() {
        showAskForChallenge()
        views.progressParent.gone()
        views.completedForToday.gone()
    }

    private fun showOnProgress() {
        // Uses the controller's viewState, not render's parameter; with lastVisibleProgress 5 the
        // bar shows 50. A null challenge leaves the bar and text unchanged.
        viewState.challenge?.let { showProgress(viewState.lastVisibleProgress, it.remainDays) }
        views.progressParent.visible()
        views.progressBar.visible()
        views.remain.visible()
        views.button.gone()
        views.status.gone()
        // Shown only when isTodayCompleted is true; a null challenge hides it.
        views.completedForToday.visible(viewState.challenge?.isTodayCompleted == true)
    }

    private fun showRewardReady() {
        views.progressParent.visible()
        views.progressBar.visible()
        // 21 days fills the 210 max; remain gets 0 days but is hidden just below.
        showProgress(21, 0)
        views.button.text = Android.getString(R.string.i_did_it_button)
        views.button.visible()
        views.status.gone()
        views.remain.gone()
        views.completedForToday.visible()
    }

    private fun showFailed() {
        views.progressParent.visible()
        views.progressBar.gone()
        views.remain.gone()
        views.button.text = Android.getString(R.string.ok)
        views.button.visible()
        views.status.visible()
        views.completedForToday.gone()
    }

    /**
     * Hides only the progress area and leaves the other views as they were.
     */
    private fun showCompleted() {
        views.progressParent.gone()
    }

    private fun showCongratulation() {
        // The OK action does nothing beyond closing the dialog.
        Dialog.notify(views.activity, views.activity.getString(R.string.congratulation), Android.getString(R.string.build_journaling_habit_congratulation),
                DialogAction(R.string.ok) {})
    }

    // The bar's max is 210, ten units per day
    private fun setProgressBar(progress: Int) {
        // E.g. day 7 gives 70 of 210.
        views.progressBar.progress = progress * 10
    }

    private fun animateProgress(fromProgress: Int, toProgress: Int) {

        // Values are scaled like setProgressBar; ofInt makes the animated value an Int, which the
        // cast relies on.
        val animator: ValueAnimator = ValueAnimator.ofInt(fromProgress * 10, toProgress * 10)
        animator.duration = 700
        animator.addUpdateListener { animation ->
            views.progressBar.progress = animation.animatedValue as Int
        }
        animator.start()
    }

    private fun showAskForChallenge() {
        val parent = views.askForChallengeViewContainer.container
        // Each call inflates the layout and adds another copy to the container.
        parent.addView(inflateView(parent, R.layout.ask_for_build_habit_challenge))
        val viewContainer = parent
        // find searches the whole container. Either choice hides the container with a transition
        // after firing its event.
        viewContainer.find<View>(R.id.accept).onClick {
            fireEvent(AcceptChallengeEvent)
            viewContainer.goneWithTransition()
        }
        viewContainer.find<View>(R.id.refuse).onClick {
            fireEvent(RefuseChallengeEvent)
            viewContainer.goneWithTransition()
        }
    }

    /**
     * An existing-challenge error is ignored without notice; any other error is rethrown.
     */
    override fun handleError(error: Throwable) {
        when (error) {
            is ChallengeAlreadyExistException -> {
            }
            else -> throw error
        }
    }

}
