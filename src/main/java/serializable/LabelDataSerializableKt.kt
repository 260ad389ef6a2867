/*
 * Converts a LabelData into a LabelDataSerializable, turning each nested value, list item and
 * optional part into its own serializable form.
 */
package serializable

import entity.entityData.LabelData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun LabelData.toSerializable(): LabelDataSerializable {
    // Arguments are positional, so their order must match the LabelDataSerializable constructor;
    // nullable parts stay null rather than becoming empty.
    return LabelDataSerializable(
            type.toSerializable(),
            dateCreated.noTzMillis,
            title,
            areas,
            labels,
            swatches?.toSerializable(),
            archived,
            parent?.toSerializable(),
            companions?.map { it.toSerializable() },
            order,
            attachments.map { it.toSerializable() },
            autoAddExclusions.map { it.toSerializable() },
            viewConfigs?.toSerializable()
    )
}
