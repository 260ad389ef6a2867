/*
 * Declares a lookup that turns a coordinate into an address string, which may be absent.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.maybe.Maybe
import org.welvitra.diary.appcore.entity.LatLgn

interface AddressFinder {

    fun getAddressFromLatLgn(latLng: LatLgn): Maybe<String>
}
