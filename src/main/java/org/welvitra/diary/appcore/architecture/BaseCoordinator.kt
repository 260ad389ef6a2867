/*
 * Joins four relays into one loop. eventRelay feeds the event composer, each use case's results
 * merge with firedResultRelay into resultRelay, and the result composer turns resultRelay into the
 * states held by viewStateRelay. Two flags gate the loop, streamsCoordinated for results and
 * canEmitEvent for events, each with its own deferred list. A view attaches through
 * bindViewController and detaches through unbindViewController, and destroy ends everything.
 */
package org.welvitra.diary.appcore.architecture

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Runs a screen's loop: events -> use cases (event composer) -> results, plus those fired with
 * fireResult -> view states (result composer), the results reduced on the main thread. Events fired
 * before startEventEmission wait for it; results fired before the streams are joined wait for them.
 */
abstract class BaseCoordinator<VS : ViewState, E : Event, EC : EventComposer<E>>(
        val name: String,
        val viewState: VS,
        val eventComposer: EC,
        val resultComposer: ResultComposer
) {
    constructor(viewState: VS, eventComposer: EC, resultComposer: ResultComposer) :
            this(viewState.javaClass.simpleName, viewState, eventComposer, resultComposer)

    private val eventRelay = PublishRelay.create<E>()
    private val firedResultRelay = PublishRelay.create<Result>()
    private val resultRelay = PublishRelay.create<Result>()
    /**
     * Being a BehaviorRelay, it gives a view bound later the latest state at once.
     */
    private val viewStateRelay = BehaviorRelay.create<VS>()
    private val disposables = CompositeDisposable()
    private val viewDisposables = CompositeDisposable()
    private val deferredEvents = mutableListOf<E>()
    private val deferredResults = mutableListOf<Result>()
    private val eventListeners = mutableListOf<(E) -> Unit>()
    private var streamsCoordinated = false
    private var canEmitEvent = false

    fun getViewStateObservable(): Observable<VS> = viewStateRelay

    @Suppress("UNCHECKED_CAST")
    protected fun coordinateDataStreams() {
        // The guard turns repeat calls into no-ops, so each stream below is subscribed only once.
        if (streamsCoordinated) return
        streamsCoordinated = true
        // The result composer's output is cast unchecked to VS before it becomes the current
        // state.
        disposables.add(resultRelay
                .compose(resultComposer.composer)
                .subscribe { viewStateRelay.accept(it as VS) })
        // onErrorReturn turns a failing use case into one ErrorResult and ends only that inner
        // stream, so the loop keeps running; results are then handed to resultRelay from the main
        // thread.
        disposables.add(Observable.merge(
                eventRelay.compose(eventComposer.composer)
                        .flatMap { useCase -> useCase.execute().onErrorReturn { ErrorResult(it) } },
                firedResultRelay)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resultRelay.accept(it) })
        // The flush comes only after both subscriptions exist, because a PublishRelay with no
        // subscribers drops what it is given.
        deferredResults.forEach { firedResultRelay.accept(it) }
        deferredResults.clear()
    }

    protected fun startEventEmission() {
        coordinateDataStreams()
        canEmitEvent = true
        deferredEvents.forEach { eventRelay.accept(it) }
        deferredEvents.clear()
    }

    protected fun coordinateDataStreamAndStartEventEmission() {
        // The second call, made inside startEventEmission, returns early.
        coordinateDataStreams()
        startEventEmission()
    }

    fun fireEvent(event: E) {
        // Listeners see each event at once, even one that is deferred; the copy lets a listener
        // add more listeners without a ConcurrentModificationException.
        eventListeners.toList().forEach { it(event) }
        if (canEmitEvent) eventRelay.accept(event) else deferredEvents.add(event)
    }

    fun fireResult(result: Result) {
        if (streamsCoordinated) firedResultRelay.accept(result) else deferredResults.add(result)
    }

    fun <T> observeForResult(clazz: Class<T>): Observable<T> = resultRelay.ofType(clazz)

    /**
     * This sees events only once emission has started; deferred events show up when they are
     * flushed.
     */
    fun <T> observeForEvent(clazz: Class<T>): Observable<T> = eventRelay.ofType(clazz)

    fun listenToEvent(listener: (E) -> Unit) {
        eventListeners.add(listener)
    }

    fun listenToResult(listener: (Result) -> Unit) {
        // The subscription lasts until destroy; unbindViewController does not end it.
        disposables.add(resultRelay.subscribe { listener(it) })
    }

    protected fun disposeOnDestroy(disposable: Disposable) {
        disposables.add(disposable)
    }

    @JvmName("disposeThisOnDestroy")
    protected fun Disposable.disposeOnDestroy() {
        disposables.add(this)
    }

    protected fun disposeOnDestroy(disposable: com.badoo.reaktive.disposable.Disposable) {
        // Wraps the Reaktive disposable in an RxJava one so the same composite can dispose it.
        disposables.add(Disposables.fromAction { disposable.dispose() })
    }

    @JvmName("disposeReaktiveOnDestroy")
    protected fun com.badoo.reaktive.disposable.Disposable.disposeOnDestroy() {
        disposeOnDestroy(this)
    }

    /**
     * The view's events go to fireEvent and it gets the view states; a full render follows.
     */
    fun bindViewController(viewEvents: Observable<out E>, onViewState: (Observable<VS>) -> Unit) {
        viewDisposables.add(viewEvents.subscribe { fireEvent(it) })
        onViewState(getViewStateObservable())
        // Sent through fireResult, so before coordinateDataStreams it waits in deferredResults.
        fireResult(ToRenderContent)
    }

    fun unbindViewController() {
        // clear keeps viewDisposables usable for the next bind.
        viewDisposables.clear()
    }

    open fun destroy() {
        // dispose, unlike clear, makes any later add dispose its disposable at once, so a bind
        // after destroy delivers no events.
        viewDisposables.dispose()
        disposables.dispose()
        eventListeners.clear()
    }
}
