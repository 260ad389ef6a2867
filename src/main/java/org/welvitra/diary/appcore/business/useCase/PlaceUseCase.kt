/*
 * Place-related use cases, each a UseCase subclass whose executeAsFlow builds a flow of results.
 * Every one except LoadPlacePickerSuggestions builds its flow with useCaseFlow and passes it a
 * lambda that wraps a Throwable in the class's own Error. Data comes from Repositories, from
 * operation objects started with run(), and from backend endpoints called through Networking.
 * Several use cases turn stored places into UI models concurrently inside coroutineScope with
 * async and awaitAll. LoadPlacePickerSuggestions builds its own flow: it emits Started, then one
 * Success, and catchToError turns a thrown exception into Error.
 */
package org.welvitra.diary.appcore.business.useCase

import business.data.PlacePickerMode
import business.data.PlacePickerSuggestion
import component.UIPlaceInfo
import component.toUI
import component.toUIPlaceInfo
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.place.GoogleSearchPlaceResult
import component.place.MapApiPlace
import entity.LatLgn
import entity.Place
import entity.support.MapMarker
import entity.support.Region
import entity.support.ui.UIJIFile
import entity.support.ui.UIPlace
import entity.support.ui.UITimelineRecord
import entity.support.ui.displayingMedias
import entity.support.ui.toUIPlace
import io.ktor.http.encodeURLParameter
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.place.GetLastUsedPlaces
import operation.place.GroupPlacesToMarkers
import operation.place.LoadSuggestionsFromRegionAndNearbyPlaces
import operation.place.QueryPlacesByRegion
import operation.place.SaveNewPlace
import operation.timeline.GetTimelineItemDaysForPlaces
import org.welvitra.diary.appcore.business.operation.GetExistingOrCreateNewPlace
import org.welvitra.diary.appcore.component.factory.PlaceFactory
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.CoordinateProvider
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.PermissionRequestResult
import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.getPremium
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.place.FindBestPlaceFromLatLgn
import org.welvitra.diary.core.operation.place.GetNearbyPlacesFromMapApi
import serializable.MapApiPlaceSerializable
import utils.mapToStringJoinByComma

/**
 * Has no state or members of its own beyond the nested use case classes.
 */
class PlaceUseCase {

    /**
     * Loads the places inside a region and groups them into map markers; the region is echoed back
     * in Success so the receiver knows which area the markers belong to.
     */
    class QueryForRegion(val region: Region, val repositories: Repositories): UseCase() {

        class Success(markers: List<MapMarker>, val region: Region): SuccessResult {
            val markers: List<MapMarker> = markers
        }
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val places = QueryPlacesByRegion(region, repositories).run()
            // Conversions run concurrently, but awaitAll returns them in the same order as places.
            // If one conversion throws, the scope cancels the rest and the exception leaves the
            // block.
            val uiPlaces = coroutineScope {
                places.map { async { it.toUIPlace(repositories, false) } }.awaitAll()
            }
            // Grouping happens only after every place has been converted, because it works on
            // UIPlace values rather than the raw places.
            val markers = GroupPlacesToMarkers(uiPlaces, region, repositories).run()
            Success(markers, region)
        }
    }

    class GetMediasForPlaces(val places: List<String>, val repositories: Repositories): UseCase() {
        class Success(val medias: List<UIJIFile>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // All timeline records of all returned days are flattened into one list, in day order
            // and then record order.
            val records = GetTimelineItemDaysForPlaces(places, repositories).run().days.flatMap { it.timelineRecords }
            // Only Entry records carry displayingMedias, so other record kinds add nothing to the
            // result.
            val entries = records.filterIsInstance<UITimelineRecord.Entry>()
            val medias = entries.flatMap { it.displayingMedias }
            Success(medias)
        }
    }

    /**
     * Being a data class, two instances with equal result and repositories compare equal.
     */
    data class GetPlaceInfoFromConvertPickFromMapResult(val result: MapApiPlace, val repositories: Repositories): UseCase() {

        class Success(val place: UIPlace): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // An existing place is reused when the map result has a placeId that matches a stored
            // place. When placeId is null or nothing matches, a new place is built with source
            // "Google" and saved before use. For example, a placeId already stored yields that
            // record and saves nothing.
            val place = result.placeId?.let {
                repositories.places.queryDeprecated(QueryBuilder.placesWithPlaceId(it)).firstOrNull()
            } ?: PlaceFactory.newPlace(result.name, result.latLgn, result.address, result.placeId, "Google", repositories.shouldEncrypt).also {
                SaveNewPlace(it, repositories).run()
            }
            val uiPlace = place.toUIPlace(repositories, false)
            // The database-changed notification is sent even when an existing place was reused and
            // nothing was written.
            EventBus.notifyDatabaseChanged(PlaceModel)
            Success(uiPlace)
        }

    }

    class GetGooglePlaceFromPlaceId(val placeId: String, val networking: Networking): UseCase() {
        /**
         * A null place is a normal outcome, not an error. HTTP and network failures map to null,
         * and so does a parsed place for which toMapApiPlace returns null.
         */
        class Success(val place: UIPlaceInfo.NotManaged?): SuccessResult //nullable
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The query string is built by plain concatenation of the backend base URL, path and
            // placeId.
            val place = when (val result = networking.get(ApiEndpoints.backendUrl + "/placeFromPlaceId" + "?placeId=" + placeId)) {
                is NetworkingResult.Success -> parse(MapApiPlaceSerializable.serializer(), result.data).toMapApiPlace()?.toUIPlaceInfo()
                is NetworkingResult.HttpError -> null
                is NetworkingResult.Error -> null
            }
            Success(place)
        }
    }

    class GetLastUsedPlace(val repositories: Repositories): UseCase() {
        class Success(val place: Place?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Asks for at most one recent place; firstOrNull gives null when no place has been
            // used yet.
            val place = GetLastUsedPlaces(repositories, 1).run().firstOrNull()
            Success(place)
        }
    }

    /**
     * Combines stored places matching searchKey with in-memory map API places whose name or
     * address contains it, ignoring case.
     */
    class Search(val searchKey: String, val mapApiPlaces: List<MapApiPlace>, val repositories: Repositories): UseCase() {

        class Success(places: List<UIPlaceInfo>, val searchKey: String): SuccessResult {
            val places: List<UIPlaceInfo> = places
        }
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val places = repositories.places.queryDeprecated(QueryBuilder.searchPlace(searchKey))
            val uiPlaces = coroutineScope {
                places.map { async { PlaceInfo.Managed(it).toUI(repositories) } }.awaitAll()
            }
            val openInfoPlaces = mapApiPlaces
                    .filter { it.name.contains(searchKey, true) || it.address.contains(searchKey, true) }
            val uiOpenInfoPlaces = coroutineScope {
                openInfoPlaces
                        .map { async { PlaceInfo.NotManaged(it.name, it.address, it.latLgn, it.placeId, it.source).toUI(repositories) } }
                        .awaitAll()
            }

            loge { "Search execute: ${uiPlaces.mapToStringJoinByComma { it.name }}" }

            // distinctBy keeps the first entry for each latLgn. Map API entries come before stored
            // ones in the concatenation, so a stored place at exactly the same coordinates as a
            // map entry is dropped. The stable descending sort on the boolean then moves Managed
            // entries first. Example: [NotManaged A at (1,2), Managed B at (1,2), Managed C]
            // becomes [A, C], then [C, A].
            val finalPlaces = (uiOpenInfoPlaces + uiPlaces).distinctBy { it.latLgn }
                    .sortedByDescending { it is UIPlaceInfo.Managed }
            loge { "Search execute: after: ${finalPlaces.mapToStringJoinByComma { it.name }}" }

            Success(finalPlaces, searchKey)
        }
    }

    /**
     * Finds a place for the device's current position: it checks permission, then the coordinate,
     * then the best matching place, then an existing or new Place. PermissionDenied and NotFound
     * are delivered as success results rather than errors.
     */
    class GetPlaceToAdd(
            val permissionHelper: PermissionHelper,
            val googlePlacesFinder: GooglePlacesFinder,
            val coordinateProvider: CoordinateProvider,
            val repositories: Repositories
    ): UseCase() {

        object NotFound: SuccessResult
        object PermissionDenied: SuccessResult
        class Success(val place: Place): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Permission is requested before any coordinate is read; a denial ends the flow
            // immediately.
            when (permissionHelper.requestPermission(Permission.Location)) {
                PermissionRequestResult.Granted -> Unit
                PermissionRequestResult.Denied -> return@useCaseFlow PermissionDenied
            }
            val lgn = coordinateProvider.getCoordinate() ?: return@useCaseFlow NotFound
            // A coordinate with no best matching place also ends as NotFound.
            val info = FindBestPlaceFromLatLgn(lgn, coordinateProvider, googlePlacesFinder, repositories).run() ?: return@useCaseFlow NotFound
            val place = GetExistingOrCreateNewPlace(info, repositories).run()
            Success(place)
        }
    }

    /**
     * Produces suggestions for the place picker in one of three modes: browsing nearby, searching
     * local places, or a backend Google search.
     */
    class LoadPlacePickerSuggestions(
            val mode: PlacePickerMode,
            val searchKey: String,
            val sessionToken: String,
            val region: Region?,
            val previousLatLgn: LatLgn?,
            val latLgn: LatLgn?,
            val selectedPlaces: List<String>,
            val mapApiNearbyPlaces: List<MapApiPlace>,
            val networking: Networking,
            val repositories: Repositories,
            val event: Event? = null
    ): UseCase() {

        class Started(val mode: PlacePickerMode): UseCaseResult
        class Success(
                val mode: PlacePickerMode,
                suggestions: List<PlacePickerSuggestion>,
                val searchKey: String,

                val region: Region?,
                val latLgn: LatLgn?,
                val googleNearbyPlaces: List<MapApiPlace>,
                val event: Event?
        ): SuccessResult {
            val suggestions: List<PlacePickerSuggestion> = suggestions
        }
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Started is emitted before any loading, so a collector first sees which mode is loading
         * and then one Success or Error.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started(mode))
            val result = when (mode) {
                PlacePickerMode.Browsing -> {
                    // The pair gives the coordinate to report and the nearby map places to suggest
                    // from.
                    val (currentLatLgn, nearbyPlaces) = if (latLgn != null) {
                        // Nearby places are only reloaded from the map API when the location has changed
                        val nearbyPlaces = if (latLgn != previousLatLgn) {
                            GetNearbyPlacesFromMapApi(latLgn, repositories.preferences.getPremium(), networking).run()
                        } else {
                            mapApiNearbyPlaces
                        }
                        latLgn to nearbyPlaces
                    } else {
                        // With no current location, the coordinate falls back to the first
                        // selected place and then to the last used place. If neither exists,
                        // currentLatLgn is null, and the given nearby places are reused unchanged.
                        val lastLatLgn = repositories.places.getItem(selectedPlaces.firstOrNull())?.latLgn
                                ?: GetLastUsedPlaces(repositories, 1).run().firstOrNull()?.latLgn
                        lastLatLgn to mapApiNearbyPlaces
                    }

                    // A missing region is replaced by Region.empty() so the operation always
                    // receives a region.
                    val uiPlacePickerSuggestions = LoadSuggestionsFromRegionAndNearbyPlaces(region ?: Region.empty(), nearbyPlaces, repositories).run()
                            .map { PlacePickerSuggestion.PlaceInfo(it) }
                    // Success returns the coordinate and nearby places that were used, which match
                    // the previousLatLgn and mapApiNearbyPlaces inputs that decide whether to
                    // reload.
                    Success(mode, uiPlacePickerSuggestions, searchKey, region, currentLatLgn, nearbyPlaces, event)
                }
                PlacePickerMode.DefaultSearch -> {
                    Success(mode, defaultSearch(), searchKey, region, latLgn, mapApiNearbyPlaces, event)
                }
                PlacePickerMode.GoogleSearch -> {
                    Success(mode, googleSearch(), searchKey, region, latLgn, mapApiNearbyPlaces, event)
                }
            }
            emit(result)
        }.catchToError {
            loge { "LoadPlacePickerSuggestions execute error $it" }
            Error(it)
        }

        /**
         * Same matching, deduplication and Managed-first ordering as Search, except that each
         * conversion to a UI model runs one after another.
         */
        private suspend fun defaultSearch(): List<PlacePickerSuggestion> {
            val localPlaces = repositories.places.queryDeprecated(QueryBuilder.searchPlace(searchKey))
                    .map { PlaceInfo.Managed(it).toUI(repositories) }
            val nearbyPlaces = mapApiNearbyPlaces
                    .filter { it.name.contains(searchKey, true) || it.address.contains(searchKey, true) }
                    .map { PlaceInfo.NotManaged(it.name, it.address, it.latLgn, it.placeId, it.source).toUI(repositories) }
            return (nearbyPlaces + localPlaces)
                    .distinctBy { it.latLgn }
                    .sortedByDescending { it is UIPlaceInfo.Managed }
                    .map { PlacePickerSuggestion.PlaceInfo(it) }
        }

        /**
         * Sends the search to the backend, centred on the region's center or on LatLgn.empty()
         * when no region is set. Only searchKey is URL-encoded; sessionToken is inserted as given.
         */
        private suspend fun googleSearch(): List<PlacePickerSuggestion> {
            val url = ApiEndpoints.backendUrl + "/searchPlaces?" +
                    "lat=${(region?.center ?: LatLgn.empty()).latitude}" +
                    "&lgn=${(region?.center ?: LatLgn.empty()).longitude}" +
                    "&sessionToken=$sessionToken&searchKey=${searchKey.encodeURLParameter()}"
            val result = networking.get(url)
            // Both HTTP and network failures give an empty list, so a failed search shows no
            // suggestions instead of an error; a parse failure still throws to catchToError.
            val list = when (result) {
                is NetworkingResult.Success -> {
                    val parsedData = parse(GoogleSearchPlaceResult.serializer().forList, result.data)

                    parsedData
                }
                is NetworkingResult.HttpError -> emptyList<GoogleSearchPlaceResult>()
                is NetworkingResult.Error -> {
                    emptyList<GoogleSearchPlaceResult>()
                }
            }
            // Each raw search result is wrapped as it is, with no conversion to a local place.
            return list.map { PlacePickerSuggestion.GoogleSearch(it) }
        }
    }

}
