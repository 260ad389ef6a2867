/*
 * Sealed root of this screen's events, so the composer's when needs no else branch.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import org.welvitra.diary.core.component.architecture.Event

sealed class LinkedSubtaskRotationEvent : Event()
