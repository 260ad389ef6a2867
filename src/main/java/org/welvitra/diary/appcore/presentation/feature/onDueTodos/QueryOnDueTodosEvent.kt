package org.welvitra.diary.appcore.presentation.feature.onDueTodos

/**
 * Singleton with no payload: every query request is the same instance.
 */
object QueryOnDueTodosEvent : OnDueTodosEvent()
