/*
 * Event that carries the title typed for a new note item.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper

data class NewItemEvent(
        val title: String
): WidgetActionHelperEvent()
