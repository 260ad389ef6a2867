/*
 * Sealed base for widget-config events; subclasses must sit in this package and module.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import org.welvitra.diary.core.component.architecture.Event

sealed class ConfigAppWidgetEvent: Event()
