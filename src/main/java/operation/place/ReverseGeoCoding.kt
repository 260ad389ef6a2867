/*
 * Turns a latitude and longitude into places by calling the Google Geocoding web service through
 * the injected networking component and mapping each returned result to a MapApiPlace. An HTTP
 * error, a transport error or a parse failure all yield an empty list, so callers cannot tell "no
 * places" from a failure.
 */
package operation.place

import component.place.MapApiPlace

import entity.LatLgn

import java.util.concurrent.CancellationException

import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class ReverseGeoCoding(val latLgn: LatLgn, val networking: Networking): Operation {
    suspend fun run(): List<MapApiPlace> {
        val url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=${latLgn.latitude},${latLgn.longitude}&key=YOUR_API_KEY"
        return when(val result = networking.get(url)) {
            is NetworkingResult.Success -> {
               try {
                   parse(GoogleReverseGeoCodingApiResponse.serializer(), result.data).results.map {result ->
                       loge { "ReverseGeoCoding run: result: $result\nasGooglePlace: ${result.asMapApiPlace}" }
                       result.asMapApiPlace
                   }
               } catch (e: CancellationException) {
                   // Caught before the generic handler so that coroutine cancellation still
                   // propagates instead of being logged as a parse error.
                   throw e
               } catch (e: Exception) {
                   loge { "ReverseGeoCoding run: error parsing: json: ${result.data}\nerror: $e" }
                   emptyList()
               }

            }
            is NetworkingResult.HttpError -> emptyList()
            is NetworkingResult.Error -> emptyList()
        }

    }
}
