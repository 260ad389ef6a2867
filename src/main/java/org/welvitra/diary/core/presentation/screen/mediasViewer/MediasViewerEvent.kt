/*
 * Sealed root for every event the medias viewer coordinator and composer handle.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import org.welvitra.diary.core.component.architecture.Event

sealed class MediasViewerEvent: Event()
