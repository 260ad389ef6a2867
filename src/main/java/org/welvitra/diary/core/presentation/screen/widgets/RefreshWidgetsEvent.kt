/*
 * An event carrying the app widgets to refresh, marked Excluded like the widget query event.
 */
package org.welvitra.diary.core.presentation.screen.widgets

import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.screen.widgets.AppWidget

@Excluded
data class RefreshWidgetsEvent(val widgets: List<AppWidget>) : WidgetsEvent()
