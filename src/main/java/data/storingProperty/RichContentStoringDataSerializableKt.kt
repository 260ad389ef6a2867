/*
 * Builds the stored form of a RichContent, always tagged with the current schema.
 */
package data.storingProperty

import entity.support.RichContent
import serializable.toSerializable
import serializable.toStoringDataSerializable

/**
 * Writing 2 makes toRichContent read the data back through its second branch, and topMedias stays
 * empty.
 */
private const val CURRENT_SCHEMA = 2

fun RichContent.toStoringDataSerializable(): RichContentStoringDataSerializable {
    return RichContentStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        topMediaFiles = topMedias,
        body = body.map { it.toStoringDataSerializable(null) },
        attachments = attachments.map { it.toSerializable() }
    )
}
