/*
 * Maps a Color to RDColor by copying its hexValue unchanged.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.Color

fun Color.toRD(): RDColor {
    return RDColor(
            value = hexValue
    )
}
