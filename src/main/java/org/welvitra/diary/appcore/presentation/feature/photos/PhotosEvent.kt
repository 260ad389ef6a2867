/*
 * Closed set of photo screen events that the event composer handles exhaustively.
 */
package org.welvitra.diary.appcore.presentation.feature.photos

import org.welvitra.diary.appcore.architecture.Event

sealed class PhotosEvent : Event()
