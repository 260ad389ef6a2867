/*
 * Sealed root of the all-media screen's events, matched exhaustively by the event composer.
 */
package org.welvitra.diary.core.presentation.screen.allMedias

import org.welvitra.diary.core.component.architecture.Event

sealed class AllMediasEvent : Event()
