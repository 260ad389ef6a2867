/*
 * Maps a FolderPath to RDFolderPath by copying its segments list over.
 */
package presentation.communication.renderData

import value.FolderPath

fun FolderPath.toRD(): RDFolderPath = RDFolderPath(segments = segments)
