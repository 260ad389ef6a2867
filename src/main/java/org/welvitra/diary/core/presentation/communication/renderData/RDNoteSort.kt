@file:JvmName("RDNoteSortTypeAlias")

package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The same render data as the program's presentation.communication.renderData.RDNoteSort.
 */
typealias RDNoteSort = presentation.communication.renderData.RDNoteSort
