/*
 * Maps each inbox item variant to its matching InboxItemType value.
 */
package entity

import value.InboxItemType

val InboxItem.type: InboxItemType get() {
    return when(this) {
        is InboxItem.Text -> InboxItemType.Text
        is InboxItem.File -> InboxItemType.File
    }
}
