/*
 * Result that carries a list of ViewingPhoto items.
 */
package org.welvitra.diary.appcore.presentation.screen.photosViewer

import org.welvitra.diary.appcore.architecture.Result

data class ToDisplayFiles(val files: List<ViewingPhoto>): Result()
