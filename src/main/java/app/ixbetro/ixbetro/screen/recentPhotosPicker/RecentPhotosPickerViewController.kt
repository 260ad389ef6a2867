/*
 * A child view controller for the recent photos picker, attached to a parent screen by its id
 * under the name "RecentPhotosPicker". Incoming UI events are turned into picker events by the
 * strings helper, and view state goes out as render data flattened into a map.
 */
package app.ixbetro.ixbetro.screen.recentPhotosPicker

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerEvent
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerStringsHelper
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Both base-class dependencies come from the injector through Kotlin's type inference on the
 * generic parameters, so the injector must bind a RecentPhotosPickerViewState and a
 * RecentPhotosPickerCoordinator.
 */
class RecentPhotosPickerViewController(parentScreenId: String, injector: DirectDI)
    : BaseKodeinViewControllerChild<RecentPhotosPickerViewState, RecentPhotosPickerCoordinator, RecentPhotosPickerEvent>(
        injector.instance(), injector.instance(), parentScreenId, "RecentPhotosPicker", injector) {

    override fun convertToEvent(uiEvent: UIEvent): RecentPhotosPickerEvent {
        return RecentPhotosPickerStringsHelper.toEvent(uiEvent)
    }

    /**
     * Two steps: the state becomes its render-data form first, and only that form is turned into
     * the key-value map.
     */
    override fun RecentPhotosPickerViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    /**
     * Lifecycle setup runs only after the base constructor has received the state, coordinator and
     * parent id.
     */
    init {
        setupLifecycle()
    }
}
