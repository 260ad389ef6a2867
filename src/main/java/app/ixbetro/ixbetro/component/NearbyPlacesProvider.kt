/*
 * Defines a source of nearby places, each mapped to a Float likelihood, as a Maybe.
 */
package app.ixbetro.ixbetro.component

import com.badoo.reaktive.maybe.Maybe
import org.welvitra.diary.appcore.entity.Place
import java.util.LinkedHashMap

interface NearbyPlacesProvider {
    val nearbyPlaces: Maybe<LinkedHashMap<Place, Float>>
}
