/*
 * Sealed root of the template screen's events, which SaveEvent and SetPlaceEvent extend.
 */
package org.welvitra.diary.core.presentation.screen.template

import org.welvitra.diary.core.component.architecture.Event

sealed class TemplateEvent: Event()
