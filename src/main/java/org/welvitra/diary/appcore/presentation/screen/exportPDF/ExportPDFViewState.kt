/*
 * Holds the PDF export screen's settings and current export stage. Each change method updates one
 * field, re-renders and returns this, so the result composer can hand the same instance back. The
 * stage can move from SetUp through GettingData, DownloadingPhotos and Writing to Done as progress
 * is reported.
 */
package org.welvitra.diary.appcore.presentation.screen.exportPDF

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.data.repository.QuerySpec

class ExportPDFViewState(
        var name: String,
        val source: QuerySpec,
        var state: State = State.SetUp,
        var downloadPhotos: Boolean = true,
        var maxPagePerFile: Int = 100
) : ViewState() {
    /**
     * Stages that report progress carry their count or percentage, and the stages without data are
     * singletons.
     */
    sealed class State {
        object SetUp : State()
        object GettingData : State()
        data class DownloadingPhotos(val finishedCount: Int): State()
        data class Writing(val percentage: Int): State()
        object Done : State()
    }

    override fun reset() {
        super.reset()
    }

    fun started(): ExportPDFViewState {
        state = State.GettingData
        renderContent()
        return this
    }

    fun downloadPhotosProgress(progress: Int): ExportPDFViewState {
        state = State.DownloadingPhotos(progress)
        renderContent()
        return this
    }

    fun writing(percentDone: Int): ExportPDFViewState {
        state = State.Writing(percentDone)
        renderContent()
        return this
    }

    fun finished(): ExportPDFViewState {
        state = State.Done
        renderContent()
        return this
    }

    fun setMaxPageCount(max: Int): ExportPDFViewState {
        maxPagePerFile = max
        renderContent()
        return this
    }

    /**
     * Flips the current value, so from the default true the first call gives false and a second
     * call restores true.
     */
    fun toggleDownloadPhotos(): ExportPDFViewState {
        downloadPhotos = !downloadPhotos
        renderContent()
        return this
    }

    fun setName(name: String): ExportPDFViewState {
        this.name = name
        return this
    }


}
