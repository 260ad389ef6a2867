/*
 * Turns a Feel into editable FeelData, taking the creation date from its metaData.
 */
package entity.entityData

import entity.Feel

fun Feel.toData(): FeelData = FeelData(
        dateCreated = metaData.dateCreated,
        title = title,
        neutrality = neutrality
)
