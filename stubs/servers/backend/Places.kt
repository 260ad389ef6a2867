// Part of the backend replacement (BackendServer.kt): stands in for the backend's place endpoints, which
// PlaceUseCase (searchPlaces, placeFromPlaceId) and GooglePlaceApi (nearbyPlaces) call without the
// account's ID token. Answers from the places that a test or the example puts in with putPlace, in the
// program's own wire types (GoogleSearchPlaceResult, MapApiPlaceSerializable).
package servers.backend

import com.sun.net.httpserver.HttpExchange
import component.place.GoogleSearchPlaceResult
import serializable.LatLgnSerializable
import serializable.MapApiPlaceSerializable
import servers.backend.BackendServer.reply
import servers.reply
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.builtins.ListSerializer

object Places {
    /** The endpoints answered here. */
    val PATHS = setOf("searchPlaces", "placeFromPlaceId", "nearbyPlaces")

    /** place id -> place */
    private val places = LinkedHashMap<String, MapApiPlaceSerializable>()

    /** Puts a place in, as the place service holds it, and gives its place id. */
    @Synchronized
    fun putPlace(name: String, address: String, latitude: Double, longitude: Double): String {
        val id = "place-" + UUID.randomUUID()
        places[id] = MapApiPlaceSerializable(name, address, LatLgnSerializable(latitude, longitude), id, "Google")
        return id
    }

    /**
     * searchPlaces: the places whose name holds `searchKey` (any case), as place id and description
     * ("name, address"); placeFromPlaceId: the place of `placeId`, 404 for an unknown one; nearbyPlaces:
     * the places within `radius` metres of `lat`,`lgn`, nearest first.
     */
    @Synchronized
    internal fun handle(exchange: HttpExchange, path: String, query: Map<String, String>) {
        when (path) {
            "searchPlaces" -> {
                val found = places.values.filter { it.name.contains(query["searchKey"].orEmpty(), ignoreCase = true) }
                exchange.reply(200, ListSerializer(GoogleSearchPlaceResult.serializer()), found.map { GoogleSearchPlaceResult(it.placeId!!, "${it.name}, ${it.address}") })
            }
            "placeFromPlaceId" -> {
                val place = places[query["placeId"]] ?: return exchange.reply(404, "no place ${query["placeId"]}")
                exchange.reply(200, MapApiPlaceSerializable.serializer(), place)
            }
            "nearbyPlaces" -> {
                val lat = query.getValue("lat").toDouble()
                val lgn = query.getValue("lgn").toDouble()
                val radius = query.getValue("radius").toDouble()
                val near = places.values.map { it to metres(lat, lgn, it.latLgn.latitude, it.latLgn.longitude) }
                    .filter { it.second <= radius }.sortedBy { it.second }.map { it.first }
                exchange.reply(200, ListSerializer(MapApiPlaceSerializable.serializer()), near)
            }
        }
    }

    /** Great-circle distance in metres. */
    internal fun metres(lat1: Double, lgn1: Double, lat2: Double, lgn2: Double): Double {
        val (p1, p2) = Math.toRadians(lat1) to Math.toRadians(lat2)
        val h = sin((p2 - p1) / 2).pow(2) + cos(p1) * cos(p2) * sin(Math.toRadians(lgn2 - lgn1) / 2).pow(2)
        return 2 * 6_371_000 * asin(sqrt(h))
    }
}
