/*
 * Maps a tracking section to render data, converting each field with its own toRD.
 */
@file:JvmName("RDUITrackingSectionKt")

package presentation.communication.renderData

import entity.support.UITrackingSection

fun UITrackingSection.toRD() = RDUITrackingSection(
    id = id,
    title = title,
    fields = fields.map { it.toRD() }
)
