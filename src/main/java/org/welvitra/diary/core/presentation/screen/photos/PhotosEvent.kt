/*
 * Common base type for the events the photos coordinator handles.
 */
package org.welvitra.diary.core.presentation.screen.photos

import org.welvitra.diary.core.component.architecture.Event

sealed class PhotosEvent : Event()
