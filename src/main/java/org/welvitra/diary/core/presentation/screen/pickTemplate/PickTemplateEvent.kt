/*
 * Sealed root of this screen's events, so when-expressions over them stay exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.pickTemplate

import org.welvitra.diary.core.component.architecture.Event

sealed class PickTemplateEvent : Event()
