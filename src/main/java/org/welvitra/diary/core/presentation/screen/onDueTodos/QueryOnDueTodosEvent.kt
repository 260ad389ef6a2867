/*
 * Singleton event with no payload; one shared instance serves every query.
 */
package org.welvitra.diary.core.presentation.screen.onDueTodos

object QueryOnDueTodosEvent: OnDueTodosEvent()
