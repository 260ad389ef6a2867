/*
 * Wraps an SEDocument as formatted text, with empty and plain-text factories.
 */
package entity.support

import component.textBody.superEditor.SEDocument
import entity.entityData.BodyItem
import entity.entityData.seDocument

data class FormattedText(val document: SEDocument) {
    companion object {
        fun empty(): FormattedText {
            return FormattedText(SEDocument.empty())
        }

        /**
         * Same result as empty().
         */
        fun defaultValue(): FormattedText {
            return FormattedText.empty()
        }


        /**
         * Returns a FormattedText built from a simple String [text].
         */
        fun fromPlainText(text: String): FormattedText {
            // Builds a plain-text body item with the fixed id "_" and keeps only its seDocument.
            return FormattedText(BodyItem.Text.Plain("_", text).seDocument)
        }
    }
}
