/*
 * Converts editor attributes into their serializable records and gives each attribute class a
 * fixed integer code. toSerializable picks the code through getIntValue and copies only the
 * payload that subtype carries, converting nested mention and color values with their own
 * toSerializable. The instance and class forms of getIntValue share one table.
 */
@file:JvmName("SEAttributeSerializableKt")

package serializable

import component.textBody.superEditor.SEAttribute

import kotlin.reflect.KClass

internal fun SEAttribute.toSerializable(): SEAttributeSerializable {
    // This when has no else branch, so it must cover every subtype; a new attribute type will not
    // compile until it is added here.
    return when(this) {
        is SEAttribute.Bold -> SEAttributeSerializable(SEAttribute.Bold::class.getIntValue())
        is SEAttribute.Italic -> SEAttributeSerializable(SEAttribute.Italic::class.getIntValue())
        is SEAttribute.Link -> SEAttributeSerializable(SEAttribute.Link::class.getIntValue(), value = value)
        is SEAttribute.Underline -> SEAttributeSerializable(SEAttribute.Underline::class.getIntValue())
        is SEAttribute.Strikethrough -> SEAttributeSerializable(SEAttribute.Strikethrough::class.getIntValue())
        is SEAttribute.Mention -> SEAttributeSerializable(SEAttribute.Mention::class.getIntValue(), data = this.data.toSerializable())
        is SEAttribute.Highlight -> SEAttributeSerializable(SEAttribute.Highlight::class.getIntValue(), color = this.color.toSerializable(), highlight = this.highlight)
        is SEAttribute.InlineCode -> SEAttributeSerializable(SEAttribute.InlineCode::class.getIntValue())
        is SEAttribute.Subscript -> SEAttributeSerializable(SEAttribute.Subscript::class.getIntValue())
        is SEAttribute.Superscript -> SEAttributeSerializable(SEAttribute.Superscript::class.getIntValue())
        is SEAttribute.TextColor -> SEAttributeSerializable(SEAttribute.TextColor::class.getIntValue(), color = this.color.toSerializable())
    }
}

internal fun SEAttribute.getIntValue(): Int {
    return this::class.getIntValue()
}

/**
 * Stored records hold the codes 0 to 10, so renumbering would make existing data decode as a
 * different attribute; for example, a stored 2 is always read back as Link.
 */
internal fun <T: SEAttribute> KClass<T>.getIntValue(): Int {
    return when(this) {
        SEAttribute.Bold::class -> 0
        SEAttribute.Italic::class -> 1
        SEAttribute.Link::class -> 2
        SEAttribute.Underline::class -> 3
        SEAttribute.Strikethrough::class -> 4
        SEAttribute.Mention::class -> 5
        SEAttribute.Highlight::class -> 6
        SEAttribute.InlineCode::class -> 7
        SEAttribute.Subscript::class -> 8
        SEAttribute.Superscript::class -> 9
        SEAttribute.TextColor::class -> 10
        else -> throw IllegalArgumentException("Unknown SEAttribute KClass: $this")
    }
}
