/*
 * Drives the intro screen: it turns the suggestion lists from the screen parameters into one
 * shared view state, forwards events arriving for this screen id to the intro coordinator, and
 * sends each state the coordinator emits back out as a render command. bindView starts both
 * subscriptions and unbindView ends them, while the progress, error, back press and visibility
 * hooks do nothing.
 */
package app.ixbetro.ixbetro.screen.intro

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getStringList
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.threadLocal
import com.badoo.reaktive.subject.publish.PublishSubject

import org.welvitra.diary.appcore.architecture.EmptyViewsProvider
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.appcore.presentation.screen.intro.IntroCoordinator
import org.welvitra.diary.appcore.presentation.screen.intro.IntroEvent
import org.welvitra.diary.appcore.presentation.screen.intro.IntroEventComposer
import org.welvitra.diary.appcore.presentation.screen.intro.IntroResultComposer
import org.welvitra.diary.appcore.presentation.screen.intro.IntroStringsHelper
import org.welvitra.diary.appcore.presentation.screen.intro.IntroViewState
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.communication.UICommand

class IntroViewController(
        val screenId: String,
        val communication: Communication,
        val activitySuggestions: List<String>,
        val goalSuggestions: List<String>,
        val projectSuggestions: List<String>,
        val planSuggestions: List<String>

) : ViewController<IntroViewState, IntroEvent, EmptyViewsProvider> {

    companion object {
        /**
         * Reads the four suggestion lists from info.params under fixed keys and takes info.viewId
         * as the screen id that both incoming events and outgoing render commands use.
         */
        fun newInstance(info: ViewControllerInfo, communication: Communication): IntroViewController {
            return IntroViewController(
                    screenId = info.viewId,
                    communication = communication,
                    activitySuggestions = info.params.getStringList("activitySuggestions"),
                    goalSuggestions = info.params.getStringList("goalSuggestions"),
                    projectSuggestions = info.params.getStringList("projectSuggestions"),
                    planSuggestions = info.params.getStringList("planSuggestions")

            )
        }
    }

    /**
     * As a PublishSubject it keeps no history, so the coordinator only sees events emitted after
     * it subscribes in bindView.
     */
    private val eventsRL: PublishSubject<IntroEvent> = PublishSubject<IntroEvent>()
    /**
     * Each item id joins the current time, the list kind and the position, e.g. "<time> goal 2"
     * for the third goal, so ids stay distinct across lists even when the time is equal; every
     * item starts with its third argument set to true.
     */
    private val viewState = IntroViewState(
            activitySuggestions.mapIndexed { index, s -> IntroViewState.ItemSuggestion("${currentTime()} activity $index", s, true) }.toMutableList(),
            goalSuggestions.mapIndexed { index, s -> IntroViewState.ItemSuggestion("${currentTime()} goal $index", s, true) }.toMutableList(),
            projectSuggestions.mapIndexed { index, s -> IntroViewState.ItemSuggestion("${currentTime()} project $index", s, true) }.toMutableList(),
            planSuggestions.mapIndexed { index, s -> IntroViewState.ItemSuggestion("${currentTime()} plan $index", s, true) }.toMutableList()
    )
    /**
     * The coordinator and both composers share this one viewState instance, so a change made by
     * one is seen by the others.
     */
    val coordinator = IntroCoordinator(viewState, IntroEventComposer(viewState), IntroResultComposer(viewState))
    private val compositeDisposable = CompositeDisposable()

    override fun setupViews() {

    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<IntroEvent>> {
        return arrayListOf()
    }

    override fun bindView(viewsProvider: EmptyViewsProvider) {
        // Each raw view event is converted by IntroStringsHelper.toEvent and pushed into eventsRL;
        // the subscription is held so unbindView can cancel it.
        compositeDisposable.add(communication.viewEventsOf(screenId)
                .map { IntroStringsHelper.toEvent(it) }
                .threadLocal()
                .subscribeThreadLocal {
                    this.eventsRL.onNext(it)
                })
        coordinator.bindViewControllerSafe(this.eventsRL) {
            render(it)
        }

    }

    override fun unbindView() {
        coordinator.unbindViewController()
        // clear() disposes the held subscription but keeps the container usable, so a later
        // bindView can add a new one.
        compositeDisposable.clear()
    }

    override fun render(state: IntroViewState) {
        val error = state.error
        // handleError is empty, so an error in the state changes nothing and the state is still
        // rendered.
        if (error != null) {
            handleError(error)
        }
        // The state becomes render data, then a map, before being sent under this screen's id.
        communication.sendUICommand(UICommand.Render(this.screenId, toMap(state.toRD())))
    }

    override fun showProgress(message: String?) {}

    override fun hideProgress() {}

    override fun handleBackPress(): Boolean {
        return false
    }

    override fun handleError(error: Throwable) {}

    override fun viewVisible() {}

    override fun viewInvisible() {}

}
