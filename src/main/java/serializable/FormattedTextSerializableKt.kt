/*
 * Converts formatted text to its wrapper by serializing its document.
 */
@file:JvmName("FormattedTextSerializableKt")

package serializable

import entity.support.FormattedText

fun FormattedText.toSerializable (): FormattedTextSerializable {
    return FormattedTextSerializable(this.document.toSerializable())
}
