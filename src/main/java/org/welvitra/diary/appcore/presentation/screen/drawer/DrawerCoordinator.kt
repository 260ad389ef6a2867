/*
 * Drives the drawer through events. Construction starts event emission and fires QueryInfoEvent
 * once. After that it fires the same event again on each preference change, but only while a user
 * UID is stored. The preference subscription is registered with disposeOnDestroy, so it ends with
 * the coordinator.
 */
package org.welvitra.diary.appcore.presentation.screen.drawer

import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.threadLocal
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.getUserUID
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class DrawerCoordinator(userDAO: UserDAO, preferenceEditor: PreferenceEditor, viewState: DrawerViewState, eventComposer: DrawerEventComposer, resultComposer: DrawerResultComposer): BaseCoordinator<DrawerViewState, DrawerEvent, DrawerEventComposer>("Drawer", viewState, eventComposer, resultComposer) {

    init {
        // Started before loadInfo, whose only work is firing the first event.
        startEventEmission()
        loadInfo()
        // Reload drawer info whenever preferences change while a user is signed in
        disposeOnDestroy(
                subscribeThreadLocal(
                        preferenceEditor.onChangeObservable()
                                .threadLocal()
                                .filter {
                                    // Logs each change with the current UID before the filter
                                    // decides.
                                    loge { "DrawerCoordinator : preferences changed $it uid: ${preferenceEditor.getUserUID()}" }
                                    // Changes seen while no UID is stored are dropped and trigger
                                    // no reload.
                                    preferenceEditor.getUserUID() != null
                                }
                                .threadLocal()
                ) {
                    loadInfo()
                }

        )

    }

    /**
     * Public, so other code can also request a fresh QueryInfoEvent.
     */
    fun loadInfo() {
        fireEvent(QueryInfoEvent)
    }

}
