/*
 * Declares InboxItemModel, whose schema getter returns 1 on every read.
 */
package org.welvitra.diary.appcore.entity.support

import entity.InboxItem

data object InboxItemModel : EntityModel<InboxItem>() {
    override val schema: Int
        get() = 1
}
