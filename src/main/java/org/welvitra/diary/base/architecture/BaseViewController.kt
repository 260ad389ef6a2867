package org.welvitra.diary.base.architecture

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A view bound to a coordinator: bindView sets the views up, sends the view events to the
 * coordinator and renders every view state (then hands a state's error to handleError).
 */
abstract class BaseViewController<S : ViewState, P : BaseCoordinator<S, E, *, *>, E : Event>(
        val coordinator: P,
        val viewState: S
) : ViewController<S, E> {
    private val compositeDisposable = CompositeDisposable()
    private var handledError: Throwable? = null

    override fun bindView(viewsProvider: ViewsProvider) {
        setupViews()
        var replayed = true
        coordinator.bindViewController(Observable.merge(mapViewEventsToObservables())) { states ->
            compositeDisposable.add(states.subscribe { state ->
                render(state)
                // The one state instance is replayed on bind; its error may be handled already.
                if (state.handleError && !(replayed && state.error === handledError)) {
                    handledError = state.error
                    state.error?.let { handleError(it) }
                }
                replayed = false
            })
        }
    }

    override fun unbindView() {
        coordinator.unbindViewController()
        compositeDisposable.clear()
    }

    override fun setupViews() {
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out E>> = arrayListOf()

    override fun handleBackPress(): Boolean = false

    fun fireEvent(event: E) {
        coordinator.fireEvent(event)
    }

    fun addToAutoDispose(vararg disposables: Disposable) {
        compositeDisposable.addAll(*disposables)
    }
}
