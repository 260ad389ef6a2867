/*
 * Builds the render-data snapshot of the quick-access view state by converting the organizer, each
 * optional list and the transient display flags into their RD types. The annotation sets the JVM
 * class name that holds this top-level function.
 */
@file:JvmName("RDQuickAccessSectionStateKt")

package org.welvitra.diary.core.presentation.screen.quickAccessSection

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIEmbeddingQuickAccess
import presentation.communication.renderData.toRDUINote
import presentation.communication.renderData.toRDUIJIFile

fun QuickAccessSectionViewState.toRD(): RDQuickAccessSectionState {
    val organizer = this.organizer.toRD()
    // A list that is still null, because no data has loaded, stays null rather than turning into
    // an empty list.
    val pinnedItems = this.pinnedItems?.map { it.toRDUIEmbeddingQuickAccess() }
    val attachments = this.attachments?.map { it.toRD() }
    val notes = this.notes?.map { it.toRDUINote() }
    val files = this.files?.map { it.toRDUIJIFile() }
    return RDQuickAccessSectionState(organizer, pinnedItems, attachments, notes, files).also {
        // These flags are set after construction because they are mutable properties and not
        // constructor parameters; renderContent comes from toRenderContent, not from a property
        // with the same name.
        it.renderContent = this.toRenderContent
        it.finished = this.finished
        it.progressIndicatorShown = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        it.showInAppNotification = this.showInAppNotification?.toRD()
    }
}
