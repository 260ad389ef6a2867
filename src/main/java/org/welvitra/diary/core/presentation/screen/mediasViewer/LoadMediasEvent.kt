/*
 * Event asking the viewer to load the given list of media identifiers.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class LoadMediasEvent(val medias: List<String>): MediasViewerEvent()
