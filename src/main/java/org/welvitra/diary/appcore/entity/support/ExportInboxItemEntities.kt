/*
 * Loads stored InboxItem entities through loadEntities with InboxItemModel; the out projection
 * lets each element hold an InboxItem subtype.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.InboxItem
import org.welvitra.diary.core.data.LocalDatabase

suspend fun LocalDatabase.exportInboxItemEntities(): List<EntityStoringData<out InboxItem>> =
    loadEntities(InboxItemModel)
