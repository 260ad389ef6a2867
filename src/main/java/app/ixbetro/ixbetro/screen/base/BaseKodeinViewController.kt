/*
 * Links a coordinator to platform views. The first bindView starts a coroutine that forwards
 * matching app-bus events into a shared flow, then binds the coordinator to that flow so each
 * state it emits reaches render. render sends the state as a map to AppCoordinator and passes
 * flagged errors to handleError, which turns known exceptions into app or user events and gives
 * the rest to an injected platform handler. Bound view ids, child bind counts and the last unbind
 * time feed shouldDestroy. destroy tears down the child coordinators, its own coordinator and the
 * coroutine scope.
 */
package app.ixbetro.ixbetro.screen.base

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import common.mainDispatcher
import component.auth.OAuthReAuthRequiredException
import component.auth.SignInProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import operation.DriveOutOfStorageException
import operation.MediaTransferNetworkException
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.app.NewViewEventEvent
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.component.di.InjectorProvider
import org.welvitra.diary.core.data.LocalDatabaseClosedException
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.photo.UnsupportedFileFormatException
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.NotifyErrorEvent
import org.welvitra.diary.core.presentation.screen.user.RequireLogInAuthIssueEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance
import org.kodein.di.on
import presentation.communication.ViewControllerId
import com.soywiz.klock.seconds

/**
 * Type params are Types of [BaseCoordinator]
 */
abstract class BaseKodeinViewController<S: ViewState, P: BaseCoordinator<S, E, *>, E: Event>(
        override val viewState: S,
        override val coordinator: P,
        protected val injector: DirectDI,
        override val children: Map<ViewControllerId, ViewController<*, *>> = hashMapOf(),
        val parentViewControllerId: ViewControllerId? = null
): ViewController<S, E> {

    private var didBindCoordinator = false
    private var lastViewUnbindTime: DateTime? = null
    /**
     * True for a "LogIn" controller that has no bound views, or for any controller whose views
     * have all been gone for more than 10 seconds.
     */
    override val shouldDestroy: Boolean get() {
        val logInExitHaveNoView = id.viewType == "LogIn" && didBindViews.isEmpty()

        val noBindViewForLongTime = noMoreViewForOver(10.seconds)
        return logInExitHaveNoView || noBindViewForLongTime
    }

    /**
     * Returns true only when no view is bound and the last unbind is older than span. For example,
     * an unbind at t with span 10s and now at t+11s gives true. A controller that was never
     * unbound keeps lastViewUnbindTime null and gets false.
     */
    private fun noMoreViewForOver(span: TimeSpan): Boolean {
        if (didBindViews.isEmpty()) {
            lastViewUnbindTime?.let {
                val now = dateTimeNow()
                if (it + span < now) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Replay is 0, so events emitted while nothing collects are dropped. The Int.MAX_VALUE buffer
     * with DROP_OLDEST keeps tryEmit from suspending or failing while collectors exist.
     */
    @Suppress("UNCHECKED_CAST")
    internal val _eventsFlow = MutableSharedFlow<E>(0, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)
    /**
     * Under SupervisorJob, a failing child coroutine does not cancel its siblings; the whole scope
     * is cancelled in destroy.
     */
    private val controllerScope: CoroutineScope = CoroutineScope(SupervisorJob() + mainDispatcher)

    /**
     * The bind timestamps for each child act as a counter: unbindChild uses only how many entries
     * remain.
     */
    private val didBindChildren = mutableMapOf<ViewControllerId, List<DateTime>>()
    /**
     * add does not check for duplicates and remove drops a single occurrence, so binding one
     * viewId twice needs two unbinds.
     */
    override val didBindViews = mutableListOf<String>()

    /**
     * Subclasses push events into the same flow that the coordinator collects.
     */
    protected fun fireEvent(event: E) {
        _eventsFlow.tryEmit(event)
    }

    abstract override val id: ViewControllerId

    /**
     * The map returned here goes to sendRenderCommand alongside the state itself.
     */
    abstract fun S.toMap(): Map<String, Any?>

    override fun render(state: S) {
        AppCoordinator.sendRenderCommand(id, state.toMap(), state)
        // An error is handled only when the state sets handleError, so a state can carry an error
        // without it being reported.
        if (state.handleError) state.error?.let { handleError(it) }
    }

    override fun handleError(error: Throwable) {
        when (error) {
            is LocalDatabaseClosedException -> {
                loge { "handleError: LocalDatabaseClosedException in $id" }
                val message = "Database is closed. Please restart the app."
                AppCoordinator.fireAppEvent(NotifyErrorEvent(message))
            }
            is MediaTransferNetworkException -> {
                // Both messages include the file title and the provider name; only the direction
                // selects the string.
                val message = when (error.direction) {
                    is MediaTransferNetworkException.Direction.Upload ->
                        DI.strings.media_upload_network_error(error.fileTitle, error.providerName)
                    is MediaTransferNetworkException.Direction.Download ->
                        DI.strings.media_download_network_error(error.fileTitle, error.providerName)
                }
                AppCoordinator.fireAppEvent(NotifyErrorEvent(message))
            }
            is NetworkingException -> AppCoordinator.fireAppEvent(NotifyErrorEvent(DI.strings.network_error_message))
            is OAuthProviderException, is OAuthReAuthRequiredException -> AppCoordinator.fireUserEvent(RequireLogInAuthIssueEvent)

            is UnsupportedFileFormatException -> AppCoordinator.fireAppEvent(NotifyErrorEvent(DI.strings.unsupported_file_format + ": " + error.fileName))

            is operation.DriveOutOfStorageException -> {
                // Apple providers get the iCloud message; every other provider gets the Google
                // Drive one.
                val message = if (error.provider is SignInProvider.Apple) {
                    DI.strings.no_available_space_on_your_icloud
                } else {
                    DI.strings.no_available_space_on_your_google_drive
                }
                AppCoordinator.fireAppEvent(NotifyErrorEvent(message))
            }

            else -> {
                // The fallback handler is resolved from the injector, in the platform context with
                // tag "handleError", on each call and receives the error and this controller's id.
                val platformError: (Throwable, ViewControllerId) -> Unit = injector.on(InjectorProvider.platformContext).instance(tag = "handleError")
                platformError(error, id)
            }
        }
    }

    override fun bindView(viewId: String) {
        loge { "BaseKodeinViewController bindView $id, $viewId" }
        // Only the first bind wires the bus collector and the coordinator; later binds re-render
        // the current state.
        if (!didBindCoordinator) {
            didBindCoordinator = true
            // UNDISPATCHED runs the collector at once up to its first suspension, so the bus
            // subscription exists before the coordinator is bound.
            controllerScope.launch(start = CoroutineStart.UNDISPATCHED) {
                AppEventBus.onEventFlow()
                        .filterIsInstance<NewViewEventEvent>()
                        .filter {
                            it.eventInfo.viewControllerId == id
                        }
                        .collect {
                            // The cast is unchecked; the bus event then reaches the coordinator as
                            // if this controller had fired it.
                            _eventsFlow.tryEmit(it.eventInfo.event as E)
                        }
            }
            coordinator.bindViewControllerSafe(
                    viewEvents = _eventsFlow.asSharedFlow(),
                    onViewState = { state ->
                        render(state)
                    }
            )
        } else {
            loge { "BaseKodeinViewController bindView: already bind coordinator: $id, parent: $parentViewControllerId" }
            viewState.finished = false // in case of re-bind, we unfinish our state
            // After the state is reset, render pushes it again to the newly bound view.
            viewState.renderContent()
            render(viewState)
        }
        didBindViews.add(viewId)
    }

    /**
     * The child must be present in children, or the !! throws. Every bindChild call also calls the
     * child's bindView and adds one entry to its count.
     */
    override fun bindChild(viewControllerId: ViewControllerId, viewId: String) {
        loge { "BaseKodeinViewController bindChild: $viewControllerId" }
        children[viewControllerId]!!.bindView(viewId)

        // add count
        didBindChildren[viewControllerId] = didBindChildren[viewControllerId].orEmpty() + listOf(dateTimeNow())
    }

    override fun unbindChild(viewControllerId: ViewControllerId, viewId: String) {
        // dropLast on an empty list stays empty. The child is unbound only when its count reaches
        // zero: two binds followed by one unbind keep it bound.
        didBindChildren[viewControllerId] = didBindChildren[viewControllerId].orEmpty().dropLast(1)
        if (didBindChildren[viewControllerId].orEmpty().isEmpty()) {
            loge { "BaseKodeinViewController unbindChild: $viewControllerId" }
            children[viewControllerId]!!.unbindView(viewId)
        }
    }

    override fun unbindView(viewId: String) {
        loge { "BaseKodeinViewController unbindView: $id, $viewId" }
        didBindViews.remove(viewId)
        // The time is recorded even when other views remain bound; noMoreViewForOver reads it only
        // once the list is empty.
        lastViewUnbindTime = dateTimeNow()
    }

    override fun destroy() {
        // Only each child's coordinator is destroyed here; the child controllers' own destroy is
        // not called.
        children.forEach {
            (_, vc) ->
            vc.coordinator.destroy()
        }
        coordinator.destroy()

        // Cancelling the scope stops the event-bus collector started in bindView.
        controllerScope.cancel()
    }
}
