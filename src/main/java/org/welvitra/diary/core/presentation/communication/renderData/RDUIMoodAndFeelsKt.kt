/*
 * Builds render data by converting the mood and every feel separately.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

fun UIMoodAndFeels.toRD(): RDUIMoodAndFeels {
    val mood = mood.toRD()
    // map keeps the order of the feels and returns an empty list when there are none.
    val feels = feels.map { it.toRDUIItem() }
    return RDUIMoodAndFeels(mood, feels)
}
