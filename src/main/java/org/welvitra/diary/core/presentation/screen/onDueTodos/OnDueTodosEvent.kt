package org.welvitra.diary.core.presentation.screen.onDueTodos

import org.welvitra.diary.core.component.architecture.Event

/**
 * Sealed, so subclasses must sit in this package and a when over them can be exhaustive.
 */
sealed class OnDueTodosEvent: Event()
