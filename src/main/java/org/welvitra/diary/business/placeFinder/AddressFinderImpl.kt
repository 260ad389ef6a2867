/*
 * Resolves an address through Utils.getAddressFromLatLng, deferred until the Maybe is subscribed.
 */
package org.welvitra.diary.business.placeFinder

import android.content.Context
import io.reactivex.Maybe
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.utils.Utils

class AddressFinderImpl(val context: Context) : AddressFinder {
    override fun getAddressFromLatLgn(latLng: LatLgn): Maybe<String> {
        // A null address from the lookup completes the Maybe empty instead of emitting.
        return Maybe.fromCallable { Utils.getAddressFromLatLng(context, latLng) }
    }
}
