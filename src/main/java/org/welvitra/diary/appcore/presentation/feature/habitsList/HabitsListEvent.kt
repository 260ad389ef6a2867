/*
 * Sealed root of habits-list events, so the composer's when needs no else branch.
 */
package org.welvitra.diary.appcore.presentation.feature.habitsList

import org.welvitra.diary.appcore.architecture.Event

sealed class HabitsListEvent: Event()
