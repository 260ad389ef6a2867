/*
 * Event asking to set or clear the filter. A null label means no item.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem

data class SetFilterEvent(val label: Item<DetailItem>?): EntriesGroupEvent()
