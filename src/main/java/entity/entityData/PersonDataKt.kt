/*
 * Copies a Person into PersonData field by field. dateCreated is taken from metaData, and the
 * Person's swatch becomes swatches.
 */
package entity.entityData

import entity.Person

fun Person.toData(): PersonData {
    return PersonData(
            dateCreated = metaData.dateCreated,
            title = title,
            description = description,
            avatar = avatar,
            favorite = favorite,
            areas = areas,
            labels = labels,
            emails = emails,
            swatches = swatch,
            archived = archived,
            attachments = attachments,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs
    )
}
