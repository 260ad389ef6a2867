/*
 * Maps section info to render data, turning a null title into an empty string and converting each
 * field with its own toRD.
 */
@file:JvmName("RDUITrackingSectionInfoKt")

package presentation.communication.renderData

import entity.support.UITrackingSectionInfo

fun UITrackingSectionInfo.toRD() = RDUITrackingSectionInfo(
    id = id,
    title = title ?: "",
    fields = fields.map { it.toRD() },
    archived = archived
)
