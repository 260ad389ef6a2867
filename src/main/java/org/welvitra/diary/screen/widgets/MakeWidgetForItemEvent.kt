/*
 * An event carrying the entries container to build a widget for.
 */
package org.welvitra.diary.screen.widgets

import org.welvitra.diary.screen.base.EntriesContainer

data class MakeWidgetForItemEvent(val item: EntriesContainer): EntriesContainerWidgetConfigEvent()
