/*
 * Event carrying the item that the widget should be made for.
 */
package org.welvitra.diary.feature.widget

import org.welvitra.diary.core.entity.DetailItem

data class MakeWidgetForItemEvent constructor(val item: DetailItem): EntriesContainerWidgetConfigEvent()
