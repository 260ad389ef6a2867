/*
 * Maps each NotusAttribute to its NotusAttributeSerializable form, the inverse of
 * toNotusAttribute. The JvmName annotation sets the name of the Java class that holds this
 * top-level function.
 */
@file:JvmName("NotusAttributeSerializableKt")

package serializable

import component.textBody.notus.NotusAttribute

fun NotusAttribute.toSerializable(): NotusAttributeSerializable {
    // Codes must match toNotusAttribute: for example, Underline(true) becomes type 10 with
    // booleanValue true and decodes back to Underline(true). With no else branch, this when must
    // cover every attribute type to compile.
    return when(this) {
        is NotusAttribute.Bold -> NotusAttributeSerializable(0, booleanValue = value)
        is NotusAttribute.Italic -> NotusAttributeSerializable(1, booleanValue = value)
        is NotusAttribute.Link -> NotusAttributeSerializable(2, stringValue = value)
        is NotusAttribute.Heading.Heading1 -> NotusAttributeSerializable(3)
        is NotusAttribute.Heading.Heading2 -> NotusAttributeSerializable(4)
        is NotusAttribute.Heading.Heading3 -> NotusAttributeSerializable(5)
        is NotusAttribute.Block.Number -> NotusAttributeSerializable(6)
        is NotusAttribute.Block.Bullet -> NotusAttributeSerializable(7)
        is NotusAttribute.Block.Code -> NotusAttributeSerializable(8)
        is NotusAttribute.Block.Quote -> NotusAttributeSerializable(9)
        is NotusAttribute.Underline -> NotusAttributeSerializable(10, booleanValue = value)
        is NotusAttribute.Strikethrough -> NotusAttributeSerializable(11, booleanValue = value)
    }
}
