/*
 * Routes view events to use cases and use-case results to view-state updates, holding both back
 * until the coordinator is ready. Events from the bound view reach event listeners at once, but
 * are processed only after startEventEmission; each event is then mapped through eventComposer to
 * use cases that run in useCaseScope. Results are processed on the main dispatcher only once a
 * view controller is attached or doNotDeferResults is set; until then they queue in
 * deferredResults. bindViewControllerSafe drains that queue and then fires ToRenderContent.
 * destroy cancels both scopes and disposes Reaktive subscriptions.
 */
package org.welvitra.diary.core.component.architecture

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import common.describeObject
import common.mainDispatcher
import component.architecture.EmptyResult
import component.architecture.ToFinishView
import component.architecture.ToHideLoadingIndicator
import component.architecture.ToIndicateLoading
import component.architecture.ToRenderContent
import component.architecture.UseCaseResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.welvitra.diary.core.component.toDispatcher
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.substringSafe

abstract class BaseCoordinator<M: ViewState, EV: Event, E: EventComposer<EV>>(
    val viewType: String,
    val viewState: M,
    val eventComposer: E,
    val resultComposer: ResultComposer,
    val doNotDeferResults: Boolean = false
) {

    /**
     * Separate from coordinatorScope. SupervisorJob keeps one failing use case from cancelling the
     * others. Both scopes are cancelled in destroy.
     */
    private val useCaseScope = CoroutineScope(SupervisorJob() + mainDispatcher)
    protected val coordinatorScope = CoroutineScope(SupervisorJob() + mainDispatcher)
    private val resultListeners = mutableListOf<(UseCaseResult) -> Unit>()
    private val eventListeners = mutableListOf<(EV) -> Unit>()
    private val viewStateListener = mutableListOf<(M) -> Unit>()
    /**
     * Stays false until a subclass calls startEventEmission; events that arrive before then are
     * stored in deferredEvents.
     */
    private var canProcessEvent = false
    private val deferredEvents = mutableListOf<EV>()
    internal val deferredResults = mutableListOf<UseCaseResult>()

    /**
     * No replay and one buffered slot that drops the oldest value, so tryEmit never fails.
     * Collectors only receive events emitted while they are collecting.
     */
    protected val events = MutableSharedFlow<EV>(0, 1, BufferOverflow.DROP_OLDEST)
    protected fun eventsFlow(): Flow<EV> = events.asSharedFlow()
    private var viewControllerAttached = false
    internal val canProcessResult: Boolean get() = (viewControllerAttached || doNotDeferResults)
    /**
     * Kept so that destroy can remove only the bound view's callback and leave listeners added
     * through listenToViewState in place.
     */
    private var viewControllerViewStateListener: ((M) -> Unit)? = null
    // Reaktive subscriptions of coordinators that still subscribe with Observables; disposed in destroy.
    private val disposables = CompositeDisposable()


    open fun bindViewControllerSafe(viewEvents: Flow<EV>, onViewState: (M) -> Unit) {

        loge { "BaseCoordinator bindViewControllerSafe: $viewType, deferredResults: ${deferredResults.size}" }

        // UNDISPATCHED runs the collector in the caller until its first suspension, so the
        // subscription to viewEvents is in place before this method returns.
        coordinatorScope.launch(start = CoroutineStart.UNDISPATCHED) {
            viewEvents.collect {
                fireEvent(it)
            }
        }

        viewControllerAttached = true


        // Registered before the deferred results are replayed, so onViewState receives every state
        // those results produce.
        viewStateListener.add(onViewState)
        viewControllerViewStateListener = onViewState

        // process previous deferred results
        for (result in deferredResults) {
            processResult(result)
        }
        deferredResults.clear()

        // render content
        fireResult(ToRenderContent)
    }

    fun fireEvent(event: EV) {
        // Listeners see every event immediately; only processing by use cases is deferred.
        eventListeners.forEach { it(event) }

        if (canProcessEvent) {
            processEvent(event)

        } else {
            deferredEvents.add(event)
        }
    }

    private fun processEvent(event: EV) {
        loge { "BaseCoordinator processEvent: $viewType - ${event.describeObject().substringSafe(800)}" }

        // corresponding use case
        for (uc in eventComposer.toUseCase(event)) {
            processUseCase(uc)
        }

        // emit to subclass
        events.tryEmit(event)
    }

    fun processUseCase(useCase: UseCase) {
        loge { "BaseCoordinator execute useCase: ${viewType} - ${useCase.describeObject()}" }
        // The launch runs on the main dispatcher; flowOn moves only the upstream work to the
        // dispatcher of the use case's schedulerType, so collect and processResult stay on main.
        useCaseScope.launch {
            useCase.executeAsFlow()
                .flowOn(useCase.schedulerType.toDispatcher())
                .catch {
                    // Cancellation is rethrown so that cancelling the scope in destroy stops the
                    // flow. Any other error is logged and ends this flow without producing a
                    // result.
                    if (it is CancellationException) throw it
                    logException(it)
                }
                .collect { result ->
                    if (canProcessResult) {
                        processResult(result)
                    } else {
                        deferredResults.add(result)
                    }
                }
        }
    }

    // run on main thread
    internal fun processResult(result: UseCaseResult) {

        // Runs for every result, EmptyResult included, before the early return.
        viewState.resetTransientState()

        if (result is EmptyResult) return

        // The four built-in results call the matching ViewState method. Any other result goes to
        // resultComposer, which must be a BaseResultComposer<M> or the cast throws
        // ClassCastException.
        val updatedViewState = when (result) {
            ToRenderContent -> viewState.renderContent() as M
            ToIndicateLoading -> viewState.showProgress() as M
            ToHideLoadingIndicator -> viewState.hideProgress() as M
            ToFinishView -> viewState.finishView() as M
            else -> {
                val updated = (resultComposer as BaseResultComposer<M>).updateState(result, viewState)
                loge(message = {
                    "Coordinator processResult: $viewType - ${viewType}: ${result.describeObject()}"
                })
                updated
            }
        }

        // Iterating over a copy lets a listener add listeners while being notified. View-state
        // listeners run before result listeners.
        viewStateListener.toList().forEach { it(updatedViewState) }

        resultListeners.toList().forEach { it(result) }
    }

    /**
     * Uses the same gate as use-case results, so a result fired before binding waits for
     * bindViewControllerSafe.
     */
    fun fireResult(result: UseCaseResult) {
        if (canProcessResult) {
            processResult(result)
        } else {
            deferredResults.add(result)
        }
    }

    fun listenToResult(listener: (UseCaseResult) -> Unit) {
        resultListeners.add(listener)
    }

    fun listenToEvent(listener: (EV) -> Unit) {
        eventListeners.add(listener)
    }

    fun listenToViewState(listener: (M) -> Unit) {
        viewStateListener.add(listener)
    }

    open fun destroy() {
        loge { "BaseCoordinator destroy: $viewType" }
        viewControllerViewStateListener?.let {
            viewStateListener.removeAll(listOf(it))
            viewControllerViewStateListener = null
        }
        useCaseScope.cancel()
        coordinatorScope.cancel()
        disposables.dispose()
        // The deferred lists are not cleared here.
        canProcessEvent = false

        viewControllerAttached = false
    }

    protected fun disposeOnDestroy(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Needed because this extension compiles to the same JVM signature as
     * disposeOnDestroy(Disposable).
     */
    @JvmName("disposeThisOnDestroy")
    protected fun Disposable.disposeOnDestroy() {
        disposables.add(this)
    }

    /**
     * Subclasses call this when they are ready to handle events. Queued events are processed in
     * arrival order and then cleared, so a second call replays nothing.
     */
    protected fun startEventEmission() {
        canProcessEvent = true

        // process previous deferred event
        for (event in deferredEvents) {
            processEvent(event)
        }
        deferredEvents.clear()
    }
}
