/*
 * Sealed, so the composer's when covers each event without an else branch.
 */
package org.welvitra.diary.core.presentation.screen.medias

import org.welvitra.diary.core.component.architecture.Event

sealed class MediasEvent: Event()
