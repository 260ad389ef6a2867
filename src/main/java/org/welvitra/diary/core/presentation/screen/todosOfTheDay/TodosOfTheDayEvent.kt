/*
 * Sealed root of this screen's events, so the composer's when stays exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.welvitra.diary.core.component.architecture.Event

sealed class TodosOfTheDayEvent: Event()
