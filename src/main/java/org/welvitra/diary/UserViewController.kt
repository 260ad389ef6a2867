package org.welvitra.diary

import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.architecture.EmptyViewsProvider
import org.welvitra.diary.appcore.business.user.UserCoordinator
import org.welvitra.diary.appcore.business.user.UserEvent
import org.welvitra.diary.appcore.business.user.UserViewState
import org.welvitra.diary.appcore.extensionFunction.logException

/**
 * The user scope's controller: it has no views of its own (the application binds it with
 * EmptyViewsProvider for as long as a user is signed in), so it only keeps the user coordinator's
 * event stream running and reports its errors.
 */
class UserViewController(
        coordinator: UserCoordinator,
        viewState: UserViewState
) : BaseViewController<UserViewState, UserCoordinator, UserEvent, EmptyViewsProvider>(coordinator, viewState) {

    override fun render(state: UserViewState) {
    }

    override fun handleError(error: Throwable) {
        logException(error)
    }

    /**
     * Unbinds and ends the coordinator, when the user signs out.
     */
    fun unbindAndDestroy() {
        unbindView()
        coordinator.destroy()
    }
}
