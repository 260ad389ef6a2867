package org.welvitra.diary.base.architecture

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.realm.Realm
import org.welvitra.diary.android.Schedulers

/**
 * Runs the screen's loop: events -> actions (event composer) -> results (action composer, plus
 * fireResult) -> view states (result composer), the results reduced on the main thread. Events
 * fired before startEventEmission wait for it.
 */
abstract class BaseCoordinator<VS : ViewState, E : Event, AC : ActionComposer, EC : EventComposer<E>>(
        val viewState: VS,
        val actionComposer: AC,
        val eventComposer: EC,
        val resultComposer: ResultComposer,
        val realm: Realm,
        val schedulers: Schedulers
) {
    private val eventRelay = PublishRelay.create<E>()
    private val acceptedActionRelay = PublishRelay.create<Action>()
    private val firedResultRelay = PublishRelay.create<Result>()
    private val resultRelay = PublishRelay.create<Result>()
    private val viewStateRelay = BehaviorRelay.create<VS>()
    private val disposables = CompositeDisposable()
    private val viewDisposables = CompositeDisposable()
    private val deferredEvents = mutableListOf<E>()
    private var canEmitEvent = false

    /** Every result, after it reached the main thread. */
    val resultObservable: Observable<Result> get() = resultRelay

    /** The latest view state first, then every new one. */
    val viewStateObservable: Observable<VS> get() = viewStateRelay

    @Suppress("UNCHECKED_CAST")
    protected fun coordinateDataStreams() {
        disposables.add(resultRelay
                .compose(resultComposer.getComposer())
                .subscribe { viewStateRelay.accept(it as VS) })
        disposables.add(Observable.merge(
                Observable.merge(eventRelay.compose(eventComposer.composer), acceptedActionRelay).compose(actionComposer.composer),
                firedResultRelay)
                .observeOn(schedulers.main)
                .subscribe { resultRelay.accept(it) })
    }

    protected fun startEventEmission() {
        canEmitEvent = true
        deferredEvents.forEach { eventRelay.accept(it) }
        deferredEvents.clear()
    }

    protected fun coordinateDataStreamAndStartEventEmission() {
        coordinateDataStreams()
        startEventEmission()
    }

    fun fireEvent(event: E) {
        if (canEmitEvent) eventRelay.accept(event) else deferredEvents.add(event)
    }

    fun fireResult(result: Result) {
        firedResultRelay.accept(result)
    }

    fun <T> observeForResult(clazz: Class<T>): Observable<T> = resultObservable.ofType(clazz)

    fun <T> observeForEvent(clazz: Class<T>): Observable<T> = eventRelay.ofType(clazz)

    protected fun disposeOnDestroy(disposable: Disposable) {
        disposables.add(disposable)
    }

    @JvmName("disposeThisOnDestroy")
    protected fun Disposable.disposeOnDestroy() {
        disposables.add(this)
    }

    /**
     * Each action this stream emits goes through the action composer like an event's action,
     * until destroy.
     */
    protected fun Observable<out Action>.acceptActionUntilDestroy() {
        disposables.add(subscribe { acceptedActionRelay.accept(it) })
    }

    /**
     * The view's events go to fireEvent and it gets the view states; a full render follows.
     */
    fun bindViewController(viewEvents: Observable<out E>, onViewState: (Observable<VS>) -> Unit) {
        viewDisposables.add(viewEvents.subscribe { fireEvent(it) })
        onViewState(viewStateObservable)
        fireResult(ToRenderContent)
    }

    fun unbindViewController() {
        viewDisposables.clear()
    }

    open fun destroy() {
        viewDisposables.dispose()
        disposables.dispose()
    }
}
