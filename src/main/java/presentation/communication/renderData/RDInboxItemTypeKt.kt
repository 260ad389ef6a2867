/*
 * Maps each core inbox item type one-to-one onto its render-data counterpart.
 */
package presentation.communication.renderData

import value.InboxItemType

fun InboxItemType.toRD(): RDInboxItemType {
    return when(this) {
        InboxItemType.Text -> RDInboxItemType.Text
        InboxItemType.File -> RDInboxItemType.File
    }
}
