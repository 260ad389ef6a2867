/*
 * Wraps an app Color's hex string in an RDColor as it is, without checking or reformatting it.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.Color

fun Color.toRD(): RDColor {
    return RDColor(hexValue = hexValue)
}
