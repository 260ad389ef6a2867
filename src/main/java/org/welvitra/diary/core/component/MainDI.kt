package org.welvitra.diary.core.component

import generated.Strings
import org.kodein.di.DirectDI
import org.kodein.di.instance

object MainDI {
    var kodein: DirectDI? = null
    /**
     * The signed-in user's container, set while a user scope exists and null after release.
     */
    var userKodein: DirectDI? = null
    val strings: Strings
        get() {
            // Falls back to DI.strings whenever kodein is null.
            return kodein?.instance<Strings>() ?: DI.strings
        }
}
