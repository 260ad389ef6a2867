/*
 * Contract for turning a LatLgn into an address string, wrapped in a Maybe.
 */
package org.welvitra.diary.business.placeFinder

import io.reactivex.Maybe
import org.welvitra.diary.appcore.entity.LatLgn

interface AddressFinder {

    fun getAddressFromLatLgn(latLng: LatLgn): Maybe<String>
}
