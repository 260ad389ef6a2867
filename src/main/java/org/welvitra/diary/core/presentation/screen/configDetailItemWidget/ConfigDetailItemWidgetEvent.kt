/*
 * Sealed root of this screen's events, which the event composer turns into use cases.
 */
package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import org.welvitra.diary.core.component.architecture.Event

sealed class ConfigDetailItemWidgetEvent : Event()
