/*
 * Models an entry body as a sequence of text blocks and numbered photo groups. Each kind defines
 * its own clone and emptiness test, so callers can copy or filter items without checking the
 * subtype.
 */
package org.welvitra.diary.appcore.entity.support.entry

import entity.support.ui.UIPhoto

sealed class ContentBodyItem {
    data class Text(val text: String): ContentBodyItem() {
        override fun clone() = copy()
        /**
         * Whitespace-only text counts as empty.
         */
        override fun isEmpty(): Boolean {
            return text.isBlank()
        }
    }

    data class PhotosGroup(val groupId: Int, val photos: List<UIPhoto>): ContentBodyItem() {
        override fun clone() = copy()
        override fun isEmpty(): Boolean {
            return photos.isEmpty()
        }

        /**
         * The string form carries only the group id, not its photos, and toContentBodyText puts
         * this string into the flattened body text.
         */
        override fun toString() = "photosGroup:$groupId"
    }

    abstract fun clone(): ContentBodyItem
    abstract fun isEmpty(): Boolean
}
