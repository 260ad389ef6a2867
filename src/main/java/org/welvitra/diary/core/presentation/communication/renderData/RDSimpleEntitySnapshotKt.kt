/*
 * Converts a simple entity snapshot of any type to render data, and a null swatch stays null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.snapshot.SimpleEntitySnapshot

fun SimpleEntitySnapshot<*>.toRD(): RDSimpleEntitySnapshot {
    return RDSimpleEntitySnapshot(item.toRD(), title, swatch?.toRD())
}
