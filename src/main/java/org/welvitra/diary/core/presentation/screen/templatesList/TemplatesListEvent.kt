/*
 * Sealed, so the composer's when lists every event without an else.
 */
package org.welvitra.diary.core.presentation.screen.templatesList

import org.welvitra.diary.core.component.architecture.Event

sealed class TemplatesListEvent: Event()
