/*
 * Converts a saved Tracker back to TrackerData, keeping its original creation date.
 */
package entity.entityData

import entity.Tracker

fun Tracker.toData(): TrackerData {
    return TrackerData(metaData.dateCreated, title, description, swatch, organizers, sections, order = order, summations, archived, attachments, charts, autoAddExclusions, viewConfigs)
}
