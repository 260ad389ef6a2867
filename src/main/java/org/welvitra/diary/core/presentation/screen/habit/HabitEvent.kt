/*
 * Sealed root of habit screen events, so matches are exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.habit

import org.welvitra.diary.core.component.architecture.Event

sealed class HabitEvent: Event()
