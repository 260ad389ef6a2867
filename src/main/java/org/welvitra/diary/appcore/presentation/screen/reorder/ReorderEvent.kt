/*
 * Sealed root of the reorder events, so the composer's when stays exhaustive.
 */
package org.welvitra.diary.appcore.presentation.screen.reorder

import org.welvitra.diary.appcore.architecture.Event

sealed class ReorderEvent : Event()
