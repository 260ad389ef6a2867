/*
 * Base for screen controllers that pass UI events and state renders through a shared Communication
 * channel. Calls must follow a fixed order: setupInjection fills coordinator and viewState, then
 * bindView, then eventually unbindView. bindView takes the screen's raw UI events from
 * Communication, lets the subclass convert them into typed events, and pushes them into a relay
 * read by the coordinator. The coordinator's state stream drives render, which sends a Render
 * command built from the subclass's map of the state. Errors found in a state, or reported
 * directly, go either to auth recovery or to a shared classifier that logs them or throws.
 */
package app.ixbetro.ixbetro.screen.base

import android.app.Activity
import app.ixbetro.ixbetro.architecture.UICommand
import org.welvitra.diary.core.presentation.communication.UIEvent
import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.component.ActivityViewsProvider
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.FileNotFoundException
import java.io.IOException
import java.net.ConnectException
import javax.inject.Inject
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.Event
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.operation.DownloadPhotoFailedException
import org.welvitra.diary.appcore.business.operation.NeedEncryptionPassphraseException
import org.welvitra.diary.appcore.business.useCase.PhotoNotFromThisDeviceException
import org.welvitra.diary.appcore.business.useCase.SectionIntervalLargerThanRepeatIntervalException
import org.welvitra.diary.appcore.component.AdNotFoundException
import org.welvitra.diary.appcore.component.BillingException
import org.welvitra.diary.appcore.component.DriveItemNotFoundException
import org.welvitra.diary.appcore.component.DriveOperationInterruped
import org.welvitra.diary.appcore.component.LoadPhotoException
import org.welvitra.diary.appcore.component.PhotoFileNotFoundException
import org.welvitra.diary.appcore.component.PlaceToAddNotFoundException
import org.welvitra.diary.appcore.component.RemoteStorageOperationException
import org.welvitra.diary.appcore.component.UnsupportedErrorException
import org.welvitra.diary.appcore.component.WriteToFileIOException
import org.welvitra.diary.appcore.data.firebase.UserInfoNotExistException
import org.welvitra.diary.appcore.extensionFunction.getStringStackTrace
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.injector
import org.welvitra.diary.utils.extensionFunction.tryRecover
import org.welvitra.diary.utils.extensionFunction.toast

/**
 * Injector's second type argument is bounded by out P, so the component built in buildInjector
 * injects a coordinator of exactly this controller's coordinator type.
 */
abstract class BaseViewController<S: ViewState, P: BaseCoordinator<S, E, *>, E: Event, I: Injector<*, out P>>(
    protected val communication: Communication)
    : ViewController<S, E, ActivityViewsProvider> {

    /**
     * Assigned only in bindView, so toastError or auth recovery in handleError before binding
     * would throw UninitializedPropertyAccessException.
     */
    protected lateinit var activity: Activity

    /**
     * Filled by inject(); bindView and unbindView both touch it, so setupInjection must run first.
     */
    @Inject
    lateinit var coordinator: P
    
    @Inject
    lateinit var viewState: S

    /**
     * The relay never terminates or emits errors, and it holds no events for later subscribers:
     * anything fired before the coordinator subscribes is lost.
     */
    private val eventsRL = PublishRelay.create<E>()
    /**
     * clear() rather than dispose() is used on unbind, so the same container still accepts
     * subscriptions after a later bindView.
     */
    private val compositeDisposable = CompositeDisposable()

    protected fun addToAutoDispose(vararg disposable: Disposable) {
        compositeDisposable.addAll(*disposable)
    }

    open fun bindChild(child: ViewControllerInfo) {

    }

    open fun unbindChild(child: ViewControllerInfo) {

    }

    override fun bindView(viewsProvider: ActivityViewsProvider) {
        activity = viewsProvider.activity
        // Only events tagged with this controller's screenId reach the subclass's converter and
        // then the relay.
        compositeDisposable.addAll(
                communication.viewEventsOf(screenId)
                        .map { convertToEvent(it) }
                        .subscribe { fireEvent(it) }
        )
        // The coordinator receives the relay as its event source and a callback that subscribes to
        // the state stream it is given; each emission is cast to S without a check and rendered.
        coordinator.bindViewController(eventsRL){ it.subscribe { render(it as S) } }
    }

    protected fun fireEvent (event: E) {
        eventsRL.accept(event)
    }

    abstract val screenId: String

    override fun handleBackPress(): Boolean = false
    /**
     * Auth exceptions are recovered against the bound activity. All other errors go to the shared
     * classifier, which may throw.
     */
    override fun handleError(error: Throwable) {
        if (error is UserRecoverableAuthIOException) {
            error.tryRecover(activity)
        } else
            Companion.handleError(screenId, error)
    }

    override fun hideProgress() {

    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out E>> {
        return arrayListOf()
    }

    override fun render(state: S) {
        // The subclass's toMap flattens the state into the payload of a Render command addressed
        // by screenId.
        communication.sendUICommand(UICommand.Render(screenId, state.toMap()))
        // The error is handled only when the state's handleError flag is set and its error is
        // non-null.
        if (state.handleError) {
            state.error?.also { handleError(it) }
        }
    }

    abstract fun buildInjector(injector: UserScopeInjector): I
    abstract fun inject(injector: I)
    fun setupInjection() {
        // Builds the screen's component from the user-scope injector, then lets the subclass
        // inject itself with it.
        inject(buildInjector(injector))
    }

    abstract fun S.toMap(): Map<String, Any?>

    override fun setupViews() {

    }

    override fun showProgress(message: String?) {

    }

    fun toastError(text: String) {
        activity.toast(text)
    }

    override fun unbindView() {
        // The coordinator is unbound first, then the view-event subscription and any added through
        // addToAutoDispose are cleared.
        coordinator.unbindViewController()
        compositeDisposable.clear()
    }

    override fun viewInvisible() {
        
    }

    override fun viewVisible() {
    }

    abstract fun convertToEvent(uiEvent: UIEvent): E

    companion object {
        /**
         * Listed types are only logged. A ConnectException or FileNotFoundException, for example,
         * is an IOException and already matches that branch. Any other type is logged with its
         * stack trace and then thrown, wrapped in UnsupportedErrorException.
         */
        fun handleError(screenId: String, error: Throwable) {
            when(error) {
                is BillingException,
                is WriteToFileIOException,
                is RemoteStorageOperationException,
                is IOException,
                is DownloadPhotoFailedException,
                is DriveOperationInterruped,
                is DriveItemNotFoundException,
                is LoadPhotoException,
                is PlaceToAddNotFoundException,
                is PhotoFileNotFoundException,
                is PhotoNotFromThisDeviceException,
                is UserInfoNotExistException,
                is NeedEncryptionPassphraseException,
                is SectionIntervalLargerThanRepeatIntervalException,
                is ConnectException,
                is AdNotFoundException,
                is FileNotFoundException-> {
                    loge { "BaseViewController handleError on flutter: $screenId $error" }
                    //do nothing
                }
                else -> {
                    loge { "BaseViewController, unsupported error: $screenId ${error.getStringStackTrace()}" }
                    // This throw propagates out of handleError and, through it, out of render when
                    // a state carries such an error.
                    throw UnsupportedErrorException(error)
                }
            }
        }

    }
}
