/*
 * Runs the same bind cycle as BaseFragment without a fragment. The coordinator and view state
 * arrive through the constructor, and views is set from the provider at the start of bindView.
 * Events wait in pendingEvents until viewBound is true, and unbindView clears the subscriptions so
 * bindView can run again.
 */
package org.welvitra.diary.android.viewController

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.Event
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.architecture.ViewsProvider

/**
 * A part of a screen bound to its own coordinator through the views its host hands to bindView:
 * view events go to the coordinator, every view state is rendered.
 */
abstract class BaseViewController<S : ViewState, P : BaseCoordinator<S, E, *>, E : Event, VP : ViewsProvider>(
        val coordinator: P,
        val viewState: S
) {
    /**
     * Only bindView sets this field; reading it before the first bind throws, since it is
     * lateinit.
     */
    lateinit var views: VP

    private val eventRelay = PublishRelay.create<E>()
    private val compositeDisposable = CompositeDisposable()
    private var viewBound = false
    private val pendingEvents = mutableListOf<E>()

    open fun bindView(viewsProvider: VP) {
        // Assigned before setupViews so that subclasses can reach views there.
        views = viewsProvider
        setupViews()
        compositeDisposable.add(Observable.merge(mapViewEventsToObservables()).subscribe { fireEvent(it) })
        coordinator.bindViewController(eventRelay) { states ->
            compositeDisposable.add(states.subscribe { renderState(it) })
        }
        // Set before the flush so that events fired during the flush go straight to the relay
        // instead of into the list being iterated.
        viewBound = true
        pendingEvents.forEach { eventRelay.accept(it) }
        pendingEvents.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderState(state: ViewState) {
        render(state as S)
        if (state.handleError) state.error?.let { handleError(it) }
    }

    open fun unbindView() {
        coordinator.unbindViewController()
        // Using clear, not dispose, lets a later bindView add new subscriptions.
        compositeDisposable.clear()
        viewBound = false
    }

    open fun setupViews() {
    }

    abstract fun render(state: S)

    abstract fun handleError(error: Throwable)

    open fun mapViewEventsToObservables(): ArrayList<Observable<out E>> = arrayListOf()

    open fun handleBackPress(): Boolean = false

    open fun viewVisible() {
    }

    open fun viewInvisible() {
    }

    /**
     * Events fired before the coordinator is bound wait for the binding.
     */
    fun fireEvent(event: E) {
        if (viewBound) eventRelay.accept(event) else pendingEvents.add(event)
    }

    fun addToAutoDispose(vararg disposables: Disposable) {
        compositeDisposable.addAll(*disposables)
    }
}
