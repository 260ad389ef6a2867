/*
 * Fetches places near a coordinate from the HERE discover endpoint and turns the JSON reply into
 * MapApiPlace values. getHereNearbyPlaces builds the request, sends it through Networking, decodes
 * a Success body into HereDiscoverResult, and maps HTTP or other errors to a failed Result. The
 * private serializable classes mirror the reply, and each exposes an asPlaceInfo or asPlaces view
 * that does the mapping. checkIfSupported is a separate check that callers can run on a coordinate
 * first.
 */
package api

import component.place.MapApiPlace

import entity.LatLgn

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.parse

import utils.concatLists

internal object HereApi {

    // Coordinates inside this box are reported as not supported
    fun checkIfSupported(latLgn: LatLgn): Boolean {
        // Both ranges are closed, so a point needs both its latitude and longitude inside them to
        // be unsupported; for example (30.0, 100.0) returns false and (30.0, 60.0) returns true.
        val latRange = 15.669573..52.458679
        val lgnRange = (70.966369..179.071835)
        return !(latLgn.latitude in latRange && latLgn.longitude in lgnRange)
    }

    @Serializable
    private data class HereContext(
        val location: HereLocation? = null,
        val type: String? = null,
        val href: String? = null
    ) {
        val asPlaceInfo: MapApiPlace?
            get() = location?.asPlaceInfo
    }

    @Serializable
    private data class HereSearch (
        val context: HereContext
    )
    @Serializable
    private data class HereDiscoverResult(
        val results: HerePlacesResults,
        val search: HereSearch
    ) {

        /**
         * The search context place, when its location has an address, is combined by concatLists
         * with one place per result item; a missing address leaves only the items.
         */
        val asPlaces: List<MapApiPlace>
            get() = concatLists(
                listOfNotNull(search.context.asPlaceInfo),
                results.items.map {
                    it.asPlaceInfo
                }
            )
    }

    @Serializable
    private data class HerePlacesResults(
       val next: String? = null,
       val items: List<HereNearbyPlace> = listOf()
    )

    @Serializable
    private data class HereNearbyPlace(
        val position: List<Double>,
        val distance: Double,
        val title: String,
        val category: HerePlaceCategory? = null,
        val vicinity: String? = null,
        val type: String,
        val href: String? = null,
        val id: String
    ) {
        val asPlaceInfo: MapApiPlace
            get() {
                // Vicinity text is preferred as the address, with line-break markup flattened, and
                // the title is used when vicinity is absent.
                val address = vicinity?.removeLineBreaks() ?: title
                val latLgn = position.asLatLgn()
                return MapApiPlace(name = title, address = address, latLgn = latLgn, placeId = id, source = "Here")
            }
    }

    @Serializable
    private data class HereLocation(
        val  position: List<Double>,
        val address: HereAddress? = null
    ) {
        val asPlaceInfo: MapApiPlace?
            get() {
                // A location without an address yields null, which drops the context place from
                // asPlaces.
                val address = address ?: return null
                return MapApiPlace(name = address.name, address = address.name, latLgn = position.asLatLgn(), source = "Here", placeId = null)
            }
    }

    @Serializable
    private data class HerePlaceCategory (
        val id: String,
        val title: String,
        val href: String? = null,
        val type: String,
        val system: String
    )

    @Serializable
    private data class HereAddress (
        val text: String,
        val house: String? = null,
        val street: String? = null,
        val postalCode: String? = null,
        val district: String? = null,
        val city: String? = null,
        val county: String? = null,
        val stateCode: String? = null,
        val country: String? = null,
        val countryCode: String? = null
    ) {
        val name
            get() = text.removeLineBreaks()
    }

    suspend fun getHereNearbyPlaces(networking: Networking, latLgn: LatLgn): Result<List<MapApiPlace>> {
        // The base host can be overridden through the diary.endpoint.here system property, and the
        // coordinate is sent as latitude,longitude in the at parameter.
        val action = "${System.getProperty("diary.endpoint.here") ?: "https://places.ls.hereapi.com"}/places/v1/discover/here?apiKey=YOUR_HERE_API_KEY&at=${latLgn.latitude},${latLgn.longitude}&pretty"
        val networkResult = networking.get(action)
        // The when is exhaustive over three result types, so each network outcome becomes either a
        // success list or a failure carrying the mapped exception.
        return when (networkResult) {
            is NetworkingResult.Success -> {
                Result.success(parse(HereDiscoverResult.serializer(), networkResult.data).asPlaces)
            }
            is NetworkingResult.HttpError -> {
                Result.failure(networkResult.getAsApiException())
            }
            is NetworkingResult.Error -> {
                Result.failure(networkResult.getAsException())
            }
        }
    }

    /**
     * A missing element becomes 0.0, so a position of [52.5] gives LatLgn(52.5, 0.0) instead of
     * failing.
     */
    private fun List<Double>.asLatLgn() = LatLgn(
        firstOrNull() ?: 0.0,
        getOrNull(1) ?: 0.0
    )

    /**
     * For example, "Main St<br/>Town" becomes "Main St, Town".
     */
    private fun String.removeLineBreaks() = replace("<br/>", ", ")
}
