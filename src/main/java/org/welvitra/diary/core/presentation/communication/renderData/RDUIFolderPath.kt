/*
 * Holds a folder path as an ordered list of RDUIItem entries.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIFolderPath (val folders: List<RDUIItem>)
