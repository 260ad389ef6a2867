/*
 * Display form of a note manager view: optional root folder, organizer filter and note types,
 * archive filter, sort, and its JSON text.
 */
package ui

import entity.ui.UIOrganizerFilter

import org.welvitra.diary.appcore.entity.support.NoteType

/**
 * Unless set, only non-archived notes are shown, sorted by Order(false); jsonData must always be
 * supplied.
 */
data class UINoteManagerView(
        val root: UIFolderPath? = null,
        val organizerFilter: UIOrganizerFilter? = null,
        val types: List<NoteType>? = null,
        val archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
        val sort: NoteSort = NoteSort.Order(false),
        val jsonData: String
)
