package app.ixbetro.ixbetro.communication.renderData

data class RDNoteItemsState(
        val editMode:Boolean,
        val noteId:  String?,
        val withCheckboxes:Boolean,
        val switchMode:Boolean,
        val itemsUpdated: Boolean,
        val onDueItems: List<RDUINoteItem>,
        val snoozedAndFinishedItems: List<RDUINoteItem>,
        val todoFromNoteItemDone: RDEntity?,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
