/*
 * Sealed root of the edit-scheduler events, so the composer's when stays exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import org.welvitra.diary.core.component.architecture.Event

sealed class EditSchedulerEvent: Event()
