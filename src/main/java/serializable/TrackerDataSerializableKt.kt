/*
 * Converts tracker data into its serializable form, turning the creation date into milliseconds
 * and each nested list item through its own toSerializable.
 */
package serializable

import entity.entityData.TrackerData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun TrackerData.toSerializable(): TrackerDataSerializable {
    // The arguments are positional, so their order must match the constructor; null swatches or
    // view configs stay null.
    return TrackerDataSerializable(
            dateCreated.noTzMillis,
            title,
            description,
            swatches?.toSerializable(),
            organizers.map { it.toSerializable() },
            sections.map { it.toSerializable() },
            order,
            summations.map { it.toSerializable() },
            archived,
            charts.map { it.toSerializable() },
            attachments.map { it.toSerializable() },
            autoAddExclusions.map { it.toSerializable() },
            viewConfigs?.toSerializable()
    )
}
