/*
 * Converts the journal section view state into render data by mapping each tracker and template to
 * its render form and copying the shared RDState fields.
 */
package org.welvitra.diary.core.presentation.screen.journalSection

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUITemplate
import presentation.communication.renderData.toRDUITracker

fun JournalSectionViewState.toRD(): RDJournalSectionState {
    val rd = RDJournalSectionState(
            trackers = this.trackers?.map {
                it.toRDUITracker()
            },
            templates = this.templates?.map {
                it.toRDUITemplate()
            }
    )
    // These fields come from RDState rather than the constructor, so they are assigned after
    // construction; null lists and a null notification stay null.
    rd.finished = this.finished
    // The source property here is toRenderContent, not renderContent.
    rd.renderContent = this.toRenderContent
    rd.progressIndicatorShown = this.progressIndicatorShown
    rd.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
    rd.showInAppNotification = this.showInAppNotification?.let {
        it.toRD()
    }
    return rd
}
