/*
 * Adapts a coordinator to a screen driven through Communication instead of Android views. UI
 * events for screenId are converted to typed events and pushed into a relay that the coordinator
 * reads. Each view state the coordinator emits is flattened to a map and sent back as a render
 * command. setupLifecycle routes bind and unbind requests to bindView and unbindView, and didBind
 * turns repeated binds into no-ops until an unbind resets it.
 */
package app.ixbetro.ixbetro.screen.base

import app.ixbetro.ixbetro.architecture.UICommand
import org.welvitra.diary.core.presentation.communication.UIEvent
import app.ixbetro.ixbetro.communication.Communication
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EmptyViewsProvider
import org.welvitra.diary.appcore.architecture.Event
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.extensionFunction.loge

abstract class BaseViewControllerChild<S : ViewState, P : BaseCoordinator<S, E, *>, E: Event> (val viewState: S,
                                                                                              val coordinator: P,
                                                                                              val screenId: String, val communication: Communication)
    : ViewController<S, E, EmptyViewsProvider> {

    /**
     * A PublishRelay never terminates, so it stays usable across unbind and rebind, but events
     * accepted while nothing subscribes are dropped.
     */
    private val eventsRL = PublishRelay.create<E>()
    private var didBind = false
    /**
     * Holds the subscriptions made in bindView; it is cleared, not disposed, so the next bind can
     * add new ones.
     */
    internal val compositeDisposable = CompositeDisposable()

    override fun setupViews() {

    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out E>> {
        return ArrayList()
    }
    override fun showProgress(message: String?) {
    }

    override fun render(state: S) {
        // The subclass's toMap decides which fields the receiving side sees, once per emitted
        // state.
        communication.sendUICommand(UICommand.Render(screenId, state.toMap()))
    }

    override fun hideProgress() {
    }

    override fun handleError(error: Throwable) {
        BaseViewController.handleError(screenId, error)
    }

    /**
     * False leaves back presses unhandled here.
     */
    override fun handleBackPress() = false
    override fun viewVisible() {
    }

    override fun viewInvisible() {
    }

    override fun bindView(viewsProvider: EmptyViewsProvider) {
        loge { "BaseViewControllerChild bindView: ${viewState::class.java.simpleName} didBind = $didBind"  }
        if (!didBind) {
            compositeDisposable.addAll(
                    communication.viewEventsOf(screenId).map { convertToEvent(it) }.subscribe {
                        eventsRL.accept(it)
                    }
            )
            // The coordinator returns its view state stream through this callback, and that
            // subscription joins compositeDisposable so unbindView stops rendering.
            coordinator.bindViewController(eventsRL) { onViewState ->
                compositeDisposable.add(onViewState.subscribe {
                    render(it)
                })
            }
            didBind = true
        }
    }

    abstract fun convertToEvent(uiEvent: UIEvent): E
    abstract fun S.toMap(): Map<String, Any?>

    override fun unbindView() {
        // Subscriptions are cleared before the coordinator detaches, and resetting didBind lets a
        // later bind request subscribe again.
        compositeDisposable.clear()
        coordinator.unbindViewController()
        didBind = false
    }

    /**
     * Each call adds another pair of subscriptions, so only call it once per instance.
     */
    fun setupLifecycle() {
        communication.bindChildViewRequest(screenId).subscribe {
            bindView(EmptyViewsProvider)
        }
        communication.unbindChildViewRequest(screenId).subscribe {
            unbindView()
        }
    }

    fun toastError(text: String) {
        // Only logs the text.
        loge { "BaseViewControllerChild toastError: $text" }
    }
}
