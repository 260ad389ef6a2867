/*
 * Connects a log-in screen, reached through a string-keyed Communication channel, to a
 * LogInCoordinator. Construction picks the starting state from mode and shares one view state with
 * the event composer, the result composer and the coordinator. bindView maps incoming view events
 * for screenId to LogInEvent values and feeds them to the coordinator. Each state the coordinator
 * emits goes back as a Render command. unbindView detaches both directions.
 */
package app.ixbetro.ixbetro.screen

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.publish.PublishSubject

import org.welvitra.diary.appcore.architecture.EmptyViewsProvider
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInCoordinator
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInEvent
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInEventComposer
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInResultComposer
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInStringsHelper
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInViewState
import org.welvitra.diary.core.component.FirebaseAuthHelper
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.data.firebase.FirebaseNewUserHelper
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.communication.UICommand

/**
 * mode must be "LogIn", "LogOut" or "LinkAnonymous"; any other value makes construction throw
 * IllegalArgumentException. activitySuggestions and progressSuggestions are used only in "LogIn"
 * mode.
 */
class LogInViewController(
    val screenId: String,
    val communication: Communication,
    val mode: String = "LogIn",
    val preference: PreferenceEditor,
    val firebaseAuthHelper: FirebaseAuthHelper,
    val firebaseNewUserHelper: FirebaseNewUserHelper,
    val setupApplicationCurrentUser: (FirebaseUser) -> Completable,
    val activitySuggestions: List<String>,
    val progressSuggestions: List<String>
): ViewController<LogInViewState, LogInEvent, EmptyViewsProvider> {
    /**
     * Carries events from the communication subscription to the coordinator. A publish subject
     * does not replay, so events emitted before the coordinator subscribes in bindView are lost.
     */
    private val eventsRL: PublishSubject<LogInEvent> = PublishSubject()
    private val viewState: LogInViewState
    /**
     * Holds only the view-event subscription made in bindView. clear disposes that subscription
     * but leaves the container usable for a later bindView.
     */
    private val compositeDisposable = CompositeDisposable()
    val coordinator: LogInCoordinator

    init {
        val data: LogInViewState.StateData = when (mode) {
            "LogIn" -> LogInViewState.StateData.LogIn(activitySuggestions, progressSuggestions, false)
            "LogOut" -> LogInViewState.StateData.Logout
            "LinkAnonymous" -> LogInViewState.StateData.LogInLinkAnonymous
            else -> throw IllegalArgumentException("setupLogInViewController not support mode: $mode")
        }
        // This single viewState instance is passed to both composers and to the coordinator, so
        // all of them work on one state object.
        viewState = LogInViewState(data)
        val eventComposer = LogInEventComposer(
            viewState = viewState,
            preferenceEditor = preference,
            firebaseNewUserHelper = firebaseNewUserHelper,
            authenticationHelper = firebaseAuthHelper,
            setupApplicationCurrentUser = setupApplicationCurrentUser
        )
        val resultComposer = LogInResultComposer(viewState)
        coordinator = LogInCoordinator(
            viewState,
            eventComposer,
            resultComposer
        )
    }


    override fun setupViews() {

    }

    /**
     * Returns an empty list because events arrive through communication in bindView, not from
     * local views.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<LogInEvent>> {
        return arrayListOf()
    }

    override fun bindView(viewsProvider: EmptyViewsProvider) {
        compositeDisposable.add(communication.viewEventsOf(screenId).map {
            LogInStringsHelper.toEvent(it)
        }.subscribeThreadLocal {
            eventsRL.onNext(it)
        })
        coordinator.bindViewControllerSafe(eventsRL) {render(it)}

    }

    override fun unbindView() {
        coordinator.unbindViewController()
        compositeDisposable.clear()
    }

    override fun viewVisible() {

    }

    override fun viewInvisible() {

    }

    /**
     * Returning false leaves back-press handling to the caller.
     */
    override fun handleBackPress(): Boolean {
        return false
    }

    override fun showProgress(message: String?) {

    }

    override fun hideProgress() {

    }

    /**
     * Logs the error. The error itself is shown through the rendered state.
     */
    override fun handleError(error: Throwable) {
        loge { "LogInViewController handleError: $error" }
    }

    override fun render(state: LogInViewState) {
        // A state that carries an error is logged here, then rendered like any other state.
        state.error?.let { handleError(it) }
        val rd = toRD(state)
        // The render data is flattened to a map so that it can travel inside a UICommand addressed
        // by screenId.
        val map = rd.toMap()
        communication.sendUICommand(UICommand.Render(screenId, map))
    }




}
