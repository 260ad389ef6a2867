/*
 * Sealed root of the set-mood events, so a `when` over them can be exhaustive.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.architecture.Event

sealed class SetMoodEvent: Event()
