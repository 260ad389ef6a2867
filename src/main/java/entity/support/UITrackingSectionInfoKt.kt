/*
 * Converts a section to UI form, converting each field against units; a quantity field with an
 * unknown unit stays in the list as Invalid instead of being dropped.
 */
package entity.support

import entity.support.tracker.TrackingSectionInfo
import value.MeasureUnit

fun TrackingSectionInfo.toUI(
    units: List<MeasureUnit>,
) = UITrackingSectionInfo(
    id = this@toUI.id,
    title = this@toUI.title,
    fields = this@toUI.fields.map { it.toUI(units) },
    archived = this@toUI.archived,
)
