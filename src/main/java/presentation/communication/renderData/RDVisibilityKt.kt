/*
 * Maps Visibility to RDVisibility one to one; the when has no else, so it must list every case.
 */
package presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.Visibility

fun Visibility.toRD() : RDVisibility = when (this) {
    Visibility.NoRestriction -> RDVisibility.NoRestriction
    Visibility.HiddenFromMain -> RDVisibility.HiddenFromMain
}
