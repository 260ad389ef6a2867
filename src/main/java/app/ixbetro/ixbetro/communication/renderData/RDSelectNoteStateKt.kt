/*
 * Converts SelectNoteViewState into RDSelectNoteState. JvmName keeps the Java facade class named
 * RDSelectNoteStateKt instead of the default RDSelectNoteStateKtKt.
 */
@file:JvmName("RDSelectNoteStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteViewState

/**
 * A null error stays null; any other error is converted by its own toRD.
 */
fun SelectNoteViewState.toRD(): RDSelectNoteState = RDSelectNoteState(
    renderContent = renderContent,
    finished = finished,
    progressIndicatorShown = progressIndicatorShown,
    progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
    error = error?.toRD(),
    searchKey = searchKey
)
