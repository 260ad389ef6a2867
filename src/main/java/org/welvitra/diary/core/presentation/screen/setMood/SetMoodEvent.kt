/*
 * Root type for every event the mood screen can fire.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import org.welvitra.diary.core.component.architecture.Event

sealed class SetMoodEvent: Event()
