/*
 * Pairs a collection item with the NoteItemState held as its previous state.
 */
package presentation.screen.noteItems

import entity.support.ui.UIEmbedding
import org.welvitra.diary.appcore.entity.support.NoteItemState

/**
 * Being a data class, two results are equal when both fields match.
 */
data class SetNoteItemStateSuccess(
    val noteItem: UIEmbedding.CollectionItem,
    val previousState: NoteItemState
)
