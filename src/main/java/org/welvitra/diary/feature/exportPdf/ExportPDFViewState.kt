/*
 * Mutable state for PDF export: where entries come from, how far photo preparation has got, and
 * two flags marking an update. The update methods change this same object and return it, so calls
 * can be chained; reset clears both flags but keeps the progress and entries.
 */
package org.welvitra.diary.feature.exportPdf

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.Entry

class ExportPDFViewState(
    val source: Source,
    var entries: List<Entry> = emptyList(),
    var preparePhotosProgress: Int = 0,
    var updatePreparePhotosProgress: Boolean = false,
    var ready: Boolean = false
): ViewState() {

    /**
     * Chooses the entries to export: a given list, entries matching a query, or every entry.
     */
    sealed class Source {
        data class Entries(val entries: List<Entry>) : Source()
        data class Query(val querySpec: QuerySpec): Source()
        object AllEntries: Source()
    }

    override fun reset() {
        super.reset()
        updatePreparePhotosProgress = false
        ready = false
    }

    fun preparePhotoProgress(progress: Int): ExportPDFViewState {
        preparePhotosProgress = progress
        updatePreparePhotosProgress = true
        return this
    }

    fun photosReady(entries: List<Entry>): ExportPDFViewState {
        ready = true
        this.entries = entries
        return this
    }
}
