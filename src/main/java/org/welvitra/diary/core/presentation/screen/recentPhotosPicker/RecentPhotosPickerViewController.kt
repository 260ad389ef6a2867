/*
 * Child view controller for the picker, which takes its view state and coordinator from the
 * injector and is registered under the parent screen id.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.kodein.di.DirectDI
import org.kodein.di.instance

class RecentPhotosPickerViewController(
        parentScreenId: String,
        injector: DirectDI
): BaseKodeinViewControllerChild<
        RecentPhotosPickerViewState,
        RecentPhotosPickerCoordinator,
        RecentPhotosPickerEvent>(
        injector.instance(),
        injector.instance(),
        parentScreenId,
        "RecentPhotosPicker",
        injector
) {
    /**
     * Converts the view state to its render-data form with toRD, then flattens that result with
     * its toMap.
     */
    override fun RecentPhotosPickerViewState.toMap(): Map<String, Any?> = toRD().toMap()

}
