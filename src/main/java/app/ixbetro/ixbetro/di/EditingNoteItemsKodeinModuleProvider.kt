/*
 * Builds a Kodein module, named after the parent view, for editing the items of one note. It binds
 * a view state holding the possibly null note id and a coordinator with its two composers, both as
 * singletons.
 */
package app.ixbetro.ixbetro.di

import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsCoordinator
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsEventComposer
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsResultComposer
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsViewState
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * As a data class, equality compares only parentViewId and noteId, not the module built in the
 * body.
 */
data class EditingNoteItemsKodeinModuleProvider(val parentViewId: String, val noteId: String?) {
    val kodeinModule = DI.Module(parentViewId + "EditingNoteItems") {
        bind<EditingNoteItemsViewState>() with singleton {
            EditingNoteItemsViewState(noteId)
        }
        bind<EditingNoteItemsCoordinator>() with singleton {
            EditingNoteItemsCoordinator(instance(), EditingNoteItemsEventComposer(instance(), instance()), EditingNoteItemsResultComposer(instance()))
        }
    }
}
