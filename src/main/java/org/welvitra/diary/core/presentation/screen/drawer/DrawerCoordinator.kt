package org.welvitra.diary.core.presentation.screen.drawer

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.component.UserInfoUpdated
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.userUID
import org.welvitra.diary.core.data.repository.UserDAO

/**
 * Drives the drawer and reloads its user info at start and whenever the preferences or the user
 * info change while a user is signed in.
 */
class DrawerCoordinator(
    val userDAO: UserDAO,
    val preferences: Preferences,
    viewState: DrawerViewState,
    eventComposer: DrawerEventComposer,
    resultComposer: DrawerResultComposer
) : BaseCoordinator<DrawerViewState, DrawerEvent, DrawerEventComposer>("Drawer", viewState, eventComposer, resultComposer) {

    init {
        // Event emission starts before the flow below can fire the first QueryInfoEvent.
        startEventEmission()
        // onStart sits after debounce, so the first load fires at once; changes arriving within
        // 200 ms of each other give one reload.
        EventBus.onEventFlow().filter {
            it is PreferencesUpdated || it is UserInfoUpdated
        }.debounce(200)
            .onStart<Any> { emit(Unit) }
            .filter { preferences.userUID != null }
            .onEach {
                fireEvent(QueryInfoEvent)
            }.launchIn(coordinatorScope)
    }
}
