/*
 * Drives the place picker screen: the base class handles the event flow, and this class maps UI
 * events to PlacePickerEvents and renders the view state as a map. On construction it subscribes
 * to PickPlaceFromMap actions for its own viewId and forwards each one to the platform as a
 * PickPlace request. It also subscribes to PickPlace results and turns each into a Place, then
 * fires it as a GotPlaceFromGooglePlacePickerEvent. newInstance reads the screen parameters and
 * builds a PlacePickerKodeinProvider. It then resolves the controller from that provider's
 * container.
 */
package app.ixbetro.ixbetro.screen.placePicker

import app.ixbetro.ixbetro.architecture.PlatformAction
import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getMapNullable
import app.ixbetro.ixbetro.communication.getStringNullable
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import com.badoo.reaktive.single.subscribe
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.presentation.feature.placePicker.GotPlaceFromGooglePlacePickerEvent
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerEvent
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerStringsHelper
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerViewState
import org.welvitra.diary.core.component.platform.PlatformRequest
import org.welvitra.diary.core.component.platform.PlatformRequestHandler
import org.welvitra.diary.core.component.platform.PlatformRequestResult
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * The two injector.instance() arguments are inferred from the base constructor's types, so they
 * resolve to the view state and coordinator bound by PlacePickerKodeinProvider.
 */
class PlacePickerViewController(override val viewId: String, injector: DirectDI) : BaseKodeinViewController<PlacePickerViewState, PlacePickerCoordinator, PlacePickerEvent>(injector.instance(), injector.instance(), injector) {
    init {
        // Both subscriptions are registered with addToAutoDispose together.
        addToAutoDispose(
                communication.platformActionOf(viewId, PlatformAction.PickPlaceFromMap::class).subscribeThreadLocal {
                    platformRequestHandler.request(PlatformRequest.PickPlace)
                },
                platformRequestHandler.resultOf(PlatformRequestResult.PickPlace::class).subscribe {
                    fireEvent(GotPlaceFromGooglePlacePickerEvent(
                            convertGooglePlaceToPlace(it.name, it.address, it.latLgn, it.placeId)
                    ))
                }
        )
    }

    /**
     * Example: name "Cafe" and address "1 Main St" give name "Cafe", with fromPlacePicker and
     * isAddress both true. If the name has a degree sign, the address becomes the name and both
     * flags are false. A null name becomes the text "null" through toString.
     */
    private fun convertGooglePlaceToPlace(name: String?, address: String?, latLng: LatLgn, placeId: String): Place {
        // A name holding a degree sign is a coordinate string, so the address is used as the name instead
        val isNotAddress = name.toString().contains("\u00b0")
        return Place(
                name = if (isNotAddress) address.toString() else name.toString(),
                geoPoint = LatLgn(latLng.latitude, latLng.longitude),
                fromPlacePicker = !isNotAddress,
                placesId = placeId,
                address = address.toString(),
                isAddress = !isNotAddress
        )
    }

    override fun convertToEvent(uiEvent: UIEvent): PlacePickerEvent {
        // Mapping from UI events to feature events is delegated to PlacePickerStringsHelper.
        return PlacePickerStringsHelper.toEvent(uiEvent)
    }

    override fun PlacePickerViewState.toMap(): Map<String, Any?> {
        // The view state is first converted to render data, and that render data is what gets
        // serialised to a map.
        return toRD().toMap()
    }

    /**
     * Resolved from the injector on each access rather than stored in a field.
     */
    private val platformRequestHandler: PlatformRequestHandler
        get() = injector.instance()

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): PlacePickerViewController {
            val viewId = info.viewId
            // Both parameters are optional. A missing value reaches the provider as null.
            val placeId = info.params.getStringNullable("currentPlaceId")
            // The latLgn parameter, when present as a map, is converted with MapToObject.toLatLgn.
            val latLng = info.params.getMapNullable("latLgn")?.let { MapToObject.toLatLgn(it) }
            // Each call builds a new provider and container, so each controller gets its own view
            // state and coordinator singletons.
            return PlacePickerKodeinProvider(
                    viewId,
                    viewsScopeInjector,
                    placeId,
                    latLng
            ).kodein.instance()
        }
    }
}
