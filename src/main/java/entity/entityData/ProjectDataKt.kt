/*
 * Flattens an existing Project into a ProjectData so its fields can be edited or copied as plain
 * data.
 */
package entity.entityData

import entity.Project

/**
 * The creation date comes from metaData, not a top-level field, and swatch maps to swatches. The
 * lists are passed in as the same references.
 */
fun Project.toData(): ProjectData {
    return ProjectData(
            dateCreated = this.metaData.dateCreated,
            cover = this.cover,
            description = this.description,
            title = this.title,
            archived = this.archived,
            dateEnded = this.dateEnded,
            order = this.order,
            swatches = this.swatch,
            descriptors = this.descriptors,
            parents = this.parents,
            areas = this.areas,
            dateStarted = this.dateStarted,
            kpis = this.kpis,
            attachments = this.attachments,
            autoAddExclusions = this.autoAddExclusions,
            viewConfigs = this.viewConfigs
    )
}
