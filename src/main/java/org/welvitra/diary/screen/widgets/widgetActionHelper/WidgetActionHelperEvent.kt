package org.welvitra.diary.screen.widgets.widgetActionHelper

import org.welvitra.diary.core.component.architecture.Event

/**
 * Sealed, so a when over events must cover every subtype.
 */
sealed class WidgetActionHelperEvent: Event()
