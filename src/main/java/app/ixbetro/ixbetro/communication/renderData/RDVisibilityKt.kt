/*
 * Maps each Visibility value onto the RDVisibility object with the same name.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.Visibility

fun Visibility.toRD(): RDVisibility {
    return when (this) {
        Visibility.NoRestriction -> RDVisibility.NoRestriction
        Visibility.HiddenFromMain -> RDVisibility.HiddenFromMain
    }

}
