/*
 * Sealed root of the all-photos events, so toUseCase can match them exhaustively.
 */
package org.welvitra.diary.appcore.presentation.feature.allPhotos

import org.welvitra.diary.appcore.architecture.Event

sealed class AllPhotosEvent : Event ()
