/*
 * A Result carrying the list of ViewingPhoto entries for the viewer to show.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import org.welvitra.diary.core.component.architecture.Result

data class ToDisplayFiles(val files: List<ViewingPhoto>): Result()
