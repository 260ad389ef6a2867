/*
 * Declares an asynchronous lookup from a coordinate to an address string.
 */
package app.ixbetro.ixbetro.component

import io.reactivex.Maybe
import org.welvitra.diary.appcore.entity.LatLgn

interface AddressFinder {
    fun getAddressFromLatLgn(latLng: LatLgn): Maybe<String>
}
