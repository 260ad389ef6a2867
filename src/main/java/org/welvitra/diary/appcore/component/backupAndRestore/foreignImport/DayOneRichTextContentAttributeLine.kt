/*
 * Describes one line's formatting from a foreign rich-text import and turns its list style and
 * header level into checks and a Notus heading.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import component.textBody.notus.NotusAttribute
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so lines missing keys still deserialize.
 */
@Serializable
data class DayOneRichTextContentAttributeLine(
    val identifier: String? = null,
    val header: Int = 0,
    val checked: Boolean = false,
    val listStyle: String? = null,
    val indentLevel: Int = 0,
    val quote: Boolean = false,
    val codeBlock: Boolean = false
) {
    /**
     * Exact string match: a null or unknown listStyle makes all three checks false.
     */
    val isCheckboxItem: Boolean
        get() = listStyle == "checkbox"
    val isBulletItem: Boolean
        get() = listStyle == "bulleted"
    val isNumberedItem: Boolean
        get() = listStyle == "numbered"

    /**
     * Any header other than 0, 1 or 2, negatives included, falls through to Heading3; 5 gives
     * Heading3.
     */
    val notusHeadingAttribute: NotusAttribute.Heading?
        get() = when (header) {
            0 -> null
            1 -> NotusAttribute.Heading.Heading1
            2 -> NotusAttribute.Heading.Heading2
            else -> NotusAttribute.Heading.Heading3
        }
}
