/*
 * Answers address lookups by wrapping Utils.getAddressFromLatLng, with the held Context, in a
 * Maybe.
 */
package app.ixbetro.ixbetro.component

import android.content.Context
import org.welvitra.diary.utils.Utils
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeFromFunction
import com.badoo.reaktive.maybe.notNull
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.core.component.AddressFinder

class AddressFinderImpl(val context: Context): AddressFinder {
    override fun getAddressFromLatLgn(latLng: LatLgn): Maybe<String> {
        // The lookup runs on subscription, and a null address completes the Maybe empty instead of
        // emitting a value.
        return maybeFromFunction { Utils.getAddressFromLatLng(context, latLng) }.notNull()
    }
}
