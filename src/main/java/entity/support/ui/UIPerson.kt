/*
 * Builds the UI form of a Person. toUIPerson resolves the entity's references through the
 * repositories and packs them, with the entity's own fields, into a UIPerson, which also feeds the
 * shared UIDescriptor base. The detailed flag decides whether attachments and quick accesses are
 * loaded.
 */
package entity.support.ui

import entity.Area
import entity.Label
import entity.Organizer
import entity.Person
import entity.support.ContactEmail
import entity.support.Item
import entity.support.UIItem
import entity.support.toItem
import entity.toItem
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.core.data.Repositories
import ui.UIAttachment
import value.OrganizerViewConfigs
import value.toUIIfDetail

/**
 * Fields overridden from UIDescriptor are also passed to its constructor, so the data class and
 * the base hold the same values. The tags list is built from the person's labels.
 */
data class UIPerson(
        override val entity: Person,
        val avatar: UIJIFile?,
        val areas: List<UIItem.Valid<Area>>,
        val tags: List<UIItem.Valid<Label>>,
        override val autoAddExclusions: List<Item<Organizer>>,
        val emails: List<ContactEmail>,
        override val archived: Boolean,
        override val quickAccesses: List<UIEmbedding.QuickAccess>?,
        override val attachments: List<UIAttachment>?,
        override val viewConfigs: OrganizerViewConfigs
) : UIDescriptor<Person>(entity, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs)

/**
 * Areas and tags are resolved to UI items; attachments and embedded quick accesses are loaded only
 * for a detailed view.
 */
suspend fun Person.toUIPerson(repositories: Repositories, detailed: Boolean = false): UIPerson {
    /**
     * For a summary view (detailed false), quickAccesses is left null rather than set to an empty
     * list.
     */
    val embedded = when {
        !detailed -> null
        else -> GetEmbeddedQuickAccessesOfParent(this.toItem(), repositories)
                .runForUI()
    }
    /**
     * The single avatar is wrapped in a one-item list so the list resolver can be reused.
     * firstOrNull gives null when the list resolves to nothing, and a missing avatar stays null. A
     * null viewConfigs falls back to the Person defaults.
     */
    return UIPerson(
            entity = this,
            avatar = avatar?.let { listOf(it.toItem(JIFileModel)).toUIJIFiles(repositories).firstOrNull() },
            areas = areas.map { it.toItem(AreaModel) }.toUIItems(repositories),
            tags = labels.map { it.toItem(LabelModel) }.toUIItems(repositories),
            autoAddExclusions = autoAddExclusions,
            emails = emails,
            archived = archived,
            quickAccesses = embedded,
            attachments = attachments.toUIIfDetail(detailed, repositories),
            viewConfigs = viewConfigs ?: OrganizerViewConfigs.defaultValue(PersonModel)
    )
}
