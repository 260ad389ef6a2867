package presentation.communication.renderData

import entity.support.ui.UIEmbedding
import entity.support.ui.UIRelationship

fun UIEmbedding.CollectionItem.toRDUIEmbeddingNoteItem(): RDUIEmbedding.CollectionItem {
    // The cast assumes toRDUIEmbedding returns the matching RD subtype; any other result throws
    // ClassCastException.
    return toRDUIEmbedding() as RDUIEmbedding.CollectionItem
}

fun UIEmbedding.QuickAccess.toRDUIEmbeddingQuickAccess(): RDUIEmbedding.QuickAccess {
    return toRDUIEmbedding() as RDUIEmbedding.QuickAccess
}
fun UIEmbedding.Panel.toRDUIEmbeddingPanel(): RDUIEmbedding.Panel {
    return toRDUIEmbedding() as RDUIEmbedding.Panel
}

fun UIRelationship.Mention.toRDUIRelationshipMention(): RDUIRelationship.Mention {
    // A null displayingTitle becomes "Untitled", and a null calendarDate stays null.
    return RDUIRelationship.Mention(entity.toRDItem(), displayingTitle ?: "Untitled", container.toRD(), mentionee.toRD(), calendarDate?.toRD())
}

fun UIRelationship.toRDUIRelationship(): RDUIRelationship {
    // Collection items and subtask links always get the title "Untitled", whatever their source
    // title.
    return when (this) {
        is UIRelationship.Mention -> toRDUIRelationshipMention()
        is UIRelationship.CollectionItem -> RDUIRelationship.CollectionItem(entity.toRDItem(), "Untitled")
        is UIRelationship.SubtaskLink -> RDUIRelationship.SubtaskLink(entity.toRDItem(), "Untitled", subtask, linkedItem.toRD(), linkedSubtaskParentTitle)
    }
}
