package ui

import entity.support.snapshot.PropertyValueSnapshot
import entity.support.ui.toUI
import entity.support.ui.toUIJIFiles
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories

/**
 * Only Medias and RichText use repositories: Medias turns each value into a JIFileModel item and
 * resolves the files, and RichText converts its content through it. That is why this function
 * suspends. All other variants copy id, title and value unchanged, except Rating, which also
 * passes useHeartShape and color, and Quantity, which passes unit.
 */
suspend fun PropertyValueSnapshot<*>.toUI(repositories: Repositories): UIPropertyValueSnapshot {
    // This when returns a value and has no else branch, so adding a PropertyValueSnapshot subtype
    // stops compiling until it is mapped here.
    return when (this) {
        is PropertyValueSnapshot.Checkbox -> UIPropertyValueSnapshot.Checkbox(id, title, value)
        is PropertyValueSnapshot.Checklist -> UIPropertyValueSnapshot.Checklist(id, title, value)
        is PropertyValueSnapshot.Date -> UIPropertyValueSnapshot.Date(id, title, value)
        is PropertyValueSnapshot.LocalTime -> UIPropertyValueSnapshot.LocalTime(id, title, value)
        is PropertyValueSnapshot.DateTime -> UIPropertyValueSnapshot.DateTime(id, title, value)
        is PropertyValueSnapshot.Duration -> UIPropertyValueSnapshot.Duration(id, title, value)
        is PropertyValueSnapshot.CompletableState -> UIPropertyValueSnapshot.CompletableState(id, title, value)
        is PropertyValueSnapshot.Rating -> UIPropertyValueSnapshot.Rating(id, title, value, useHeartShape, color)
        is PropertyValueSnapshot.Organizers -> UIPropertyValueSnapshot.Organizers(id, title, value)
        is PropertyValueSnapshot.Mentions -> UIPropertyValueSnapshot.Mentions(id, title, value)
        is PropertyValueSnapshot.Relation -> UIPropertyValueSnapshot.Relation(id, title, value)
        is PropertyValueSnapshot.Activities -> UIPropertyValueSnapshot.Activities(id, title, value)
        is PropertyValueSnapshot.Areas -> UIPropertyValueSnapshot.Areas(id, title, value)
        is PropertyValueSnapshot.Goals -> UIPropertyValueSnapshot.Goals(id, title, value)
        is PropertyValueSnapshot.People -> UIPropertyValueSnapshot.People(id, title, value)
        is PropertyValueSnapshot.Places -> UIPropertyValueSnapshot.Places(id, title, value)
        is PropertyValueSnapshot.Projects -> UIPropertyValueSnapshot.Projects(id, title, value)
        is PropertyValueSnapshot.Tags -> UIPropertyValueSnapshot.Tags(id, title, value)
        is PropertyValueSnapshot.Tasks -> UIPropertyValueSnapshot.Tasks(id, title, value)
        is PropertyValueSnapshot.URLs -> UIPropertyValueSnapshot.URLs(id, title, value)
        is PropertyValueSnapshot.ArchivedAt -> UIPropertyValueSnapshot.ArchivedAt(id, title, value)
        is PropertyValueSnapshot.CreatedAt -> UIPropertyValueSnapshot.CreatedAt(id, title, value)
        is PropertyValueSnapshot.Medias -> UIPropertyValueSnapshot.Medias(id, title, value.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories))
        is PropertyValueSnapshot.Text -> UIPropertyValueSnapshot.Text(id, title, value)
        is PropertyValueSnapshot.Quantity -> UIPropertyValueSnapshot.Quantity(id, title, value, unit)
        is PropertyValueSnapshot.Selection -> UIPropertyValueSnapshot.Selection(id, title, value)
        is PropertyValueSnapshot.Attachments -> UIPropertyValueSnapshot.Attachments(id, title, value)
        is PropertyValueSnapshot.Month -> UIPropertyValueSnapshot.Month(id, title, value)
        is PropertyValueSnapshot.Year -> UIPropertyValueSnapshot.Year(id, title, value)
        is PropertyValueSnapshot.RichText -> UIPropertyValueSnapshot.RichText(id, title, value.toUI(repositories))
    }
}
