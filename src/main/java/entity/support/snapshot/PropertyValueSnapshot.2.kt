package entity.support.snapshot

import entity.support.duplicateForNewEntity
import entity.support.isBlank
import entity.support.toItem
import entity.support.ui.UIPropertyValue
import entity.support.ui.toRichContent
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.core.data.Repositories

// Empty lists and blank text or rich content give null instead of a snapshot.
suspend fun UIPropertyValue<*>.toSnapshot(snapshot: String, repositories: Repositories):PropertyValueSnapshot<*>? {
    // Types not listed below throw NoWhenBranchMatchedException, so a new UIPropertyValue subtype
    // needs its own branch here. Nested items are converted with mapNotNull, so items whose own
    // snapshot is null are dropped. A list can therefore come back empty, and then the whole
    // property gives null. DateTime and Duration always pass null as their fourth argument.
    // Checkbox, CompletableState, Date, Quantity, Rating, Selection, Month and Year always give a
    // snapshot.
    return if (this is UIPropertyValue.Checkbox) PropertyValueSnapshot.Checkbox(id, title, value)
    else if (this is UIPropertyValue.Checklist) PropertyValueSnapshot.Checklist(id, title, value).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.CompletableState) PropertyValueSnapshot.CompletableState(id, title, value)
    else if (this is UIPropertyValue.Date) PropertyValueSnapshot.Date(id, title, value)
    else if (this is UIPropertyValue.DateTime) PropertyValueSnapshot.DateTime(id, title, value, null)
    else if (this is UIPropertyValue.Duration) PropertyValueSnapshot.Duration(id, title, value, null)
    else if (this is UIPropertyValue.LocalTime) PropertyValueSnapshot.LocalTime(id, title, value)
    else if (this is UIPropertyValue.Medias) PropertyValueSnapshot.Medias(id, title, value.map { it.entityId }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Attachments) PropertyValueSnapshot.Attachments(id, title, value.map { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Mentions) PropertyValueSnapshot.Mentions(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Organizers) PropertyValueSnapshot.Organizers(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Quantity) PropertyValueSnapshot.Quantity(id, title, value, unit)
    else if (this is UIPropertyValue.Rating) PropertyValueSnapshot.Rating(id, title, value, useHeartShape, color)
    else if (this is UIPropertyValue.Relation) PropertyValueSnapshot.Relation(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.RichText) {
        val content = value.toRichContent()
        // This branch is the only one that uses the snapshot id and repositories. The id is turned
        // into a SnapshotModel item, and the rich content is duplicated against that item rather
        // than against the source entity.
        val richContent = duplicateForNewEntity(content, snapshot.toItem(SnapshotModel), repositories)
        // The blank check comes after duplication, so duplication still runs for content that then
        // yields null.
        return PropertyValueSnapshot.RichText(id, title, richContent).let { if (isBlank(it.value)) null else it}
    }
    else if (this is UIPropertyValue.Selection) PropertyValueSnapshot.Selection(id, title, value)
    else if (this is UIPropertyValue.Text) PropertyValueSnapshot.Text(id, title, value).let { if (value.isNotBlank()) it else null}
    else if (this is UIPropertyValue.Activities) PropertyValueSnapshot.Activities(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Areas) PropertyValueSnapshot.Areas(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Goals) PropertyValueSnapshot.Goals(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.People) PropertyValueSnapshot.People(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Places) PropertyValueSnapshot.Places(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Projects) PropertyValueSnapshot.Projects(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Tags) PropertyValueSnapshot.Tags(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Tasks) PropertyValueSnapshot.Tasks(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.URLs) PropertyValueSnapshot.URLs(id, title, value).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Month) PropertyValueSnapshot.Month(id, title, value)
    else if (this is UIPropertyValue.Year) PropertyValueSnapshot.Year(id, title, value)
    else throw NoWhenBranchMatchedException()
}
