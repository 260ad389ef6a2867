/*
 * Connects the user coordinator's view state to a view that has no widgets to bind, so most
 * lifecycle hooks do nothing. Subscriptions registered through addToAutoDispose are held in one
 * composite until unbindView clears them. Errors that reach handleError are either logged and
 * absorbed or passed back up.
 */
package app.ixbetro.ixbetro.screen.user

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.Observable
import org.welvitra.diary.appcore.architecture.EmptyViewsProvider
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.appcore.business.user.UserCoordinator
import org.welvitra.diary.appcore.business.user.UserEvent
import org.welvitra.diary.appcore.business.user.UserViewState
import org.welvitra.diary.core.data.firebase.UserInfoNotExistException
import org.welvitra.diary.core.extensionFunction.addAll
import org.welvitra.diary.core.extensionFunction.logException

class UserViewController(coordinator: UserCoordinator,
                         viewState: UserViewState
) : ViewController<UserViewState, UserEvent, EmptyViewsProvider> {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Collects subscriptions so that a single unbindView call releases them together.
     */
    private fun addToAutoDispose(vararg disposable: Disposable) {
        compositeDisposable.addAll(*disposable)
    }

    override fun render(state: UserViewState) {
        state.renderContent
    }

    fun syncAll() {

    }


    override fun viewInvisible() {

    }

    override fun viewVisible() {

    }

    override fun bindView(viewsProvider: EmptyViewsProvider) {

    }

    override fun unbindView() {
        compositeDisposable.clear()
    }

    override fun handleBackPress(): Boolean {
        return false
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<UserEvent>> {
        // An empty list means this controller contributes no view event streams.
        return ArrayList()
    }

    override fun setupViews() {

    }

    override fun handleError(error: Throwable) {
        // Every error is logged first; after that a UserInfoNotExistException is logged and the
        // method returns normally, while any other error is rethrown to the caller.
        logException(error)
        when(error) {
            is UserInfoNotExistException -> {
                logException(error)
            }
            else -> {
                throw error
            }
        }
    }

    override fun showProgress(message: String?) {

    }

    override fun hideProgress() {

    }
}
