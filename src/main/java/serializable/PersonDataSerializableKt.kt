/*
 * Builds a PersonDataSerializable from PersonData, turning the creation date into noTzMillis and
 * each nested value into its serializable form.
 */
package serializable

import entity.entityData.PersonData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun PersonData.toSerializable(): PersonDataSerializable {
    // The arguments are positional, so their order must match PersonDataSerializable's
    // constructor; nullable swatches and viewConfigs stay null through the safe calls.
    return PersonDataSerializable(
            dateCreated.noTzMillis,
            title,
            favorite,
            description,
            avatar,
            areas,
            labels,
            emails.map {
                it.toSerializable()
            },
            swatches?.toSerializable(),
            archived,
            attachments.map { it.toSerializable() },
            autoAddExclusions.map { it.toSerializable() },
            viewConfigs?.toSerializable()
    )
}
