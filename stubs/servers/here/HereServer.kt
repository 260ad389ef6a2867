// Stands in for HERE's Places API (places.ls.hereapi.com), which can't be had here: the one call that
// api.HereApi makes, /places/v1/discover/here?apiKey=..&at=<lat>,<lgn> (the places around a point),
// answered in the fields that HereApi reads. Answers from the places that a test or the example puts in
// with putPlace; a request without an apiKey gets 401. start() listens on a free port of the loopback
// address and points the program at it (system property diary.endpoint.here, read by HereApi).
package servers.here

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import servers.LoopbackServer
import servers.backend.Places
import servers.reply
import java.util.UUID
import kotlin.math.roundToLong
import servers.queryParameters

object HereServer : LoopbackServer("diary.endpoint.here") {
    /** How far around the point places are listed, in metres. */
    const val RANGE = 1000.0

    private class Place(val id: String, val title: String, val vicinity: String, val latitude: Double, val longitude: Double)

    private val places = ArrayList<Place>()

    /** Puts a place in, as the service holds it ([vicinity] its address), and gives its id. */
    @Synchronized
    fun putPlace(title: String, vicinity: String, latitude: Double, longitude: Double): String =
        UUID.randomUUID().toString().also { places += Place(it, title, vicinity, latitude, longitude) }

    @Synchronized
    override fun handle(ex: HttpExchange) {
        val query = ex.queryParameters()
        if (ex.requestURI.path != "/places/v1/discover/here") return ex.reply(404, error("Not Found"))
        if (query["apiKey"].isNullOrEmpty()) return ex.reply(401, error("Unauthorized"))
        val at = query["at"]?.split(',')?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 2 }
            ?: return ex.reply(400, error("at: expected <latitude>,<longitude>"))
        val near = places.map { it to Places.metres(at[0], at[1], it.latitude, it.longitude) }
            .filter { it.second <= RANGE }.sortedBy { it.second }
        ex.reply(200, buildJsonObject {
            putJsonObject("results") {
                putJsonArray("items") {
                    near.forEach { (place, distance) ->
                        add(buildJsonObject {
                            put("position", buildJsonArray { add(place.latitude); add(place.longitude) })
                            put("distance", distance.roundToLong())
                            put("title", place.title)
                            put("vicinity", place.vicinity)
                            put("type", "urn:nlp-types:place")
                            put("id", place.id)
                        })
                    }
                }
            }
            // The point asked about, without an address of its own.
            putJsonObject("search") { putJsonObject("context") { putJsonObject("location") { put("position", buildJsonArray { add(at[0]); add(at[1]) }) } } }
        }.toString())
    }

    private fun error(message: String): String = buildJsonObject { put("message", message) }.toString()
}
