/*
 * Sealed root for About events, keeping when-expressions over them exhaustive.
 */
package org.welvitra.diary.appcore.presentation.screen.about

import org.welvitra.diary.appcore.architecture.Event

sealed class AboutEvent : Event()
