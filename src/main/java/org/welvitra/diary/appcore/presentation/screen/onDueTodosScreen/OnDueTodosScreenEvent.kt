package org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen

import org.welvitra.diary.appcore.architecture.Event

/**
 * Sealed and without subclasses here, so no instance can be built.
 */
sealed class OnDueTodosScreenEvent : Event()
