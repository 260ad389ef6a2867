/*
 * Holds a Person's editable fields as a mutable data class that implements the organizer, title,
 * archive and favorite entity-data interfaces. Instances come either from fromNewItemInfo for new
 * items or from Person.toData.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.Organizer
import entity.Person
import entity.support.ArchivableEntityData
import entity.support.ContactEmail
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.HasFavoriteEntityData
import entity.support.Item
import entity.support.OrganizerEntityData
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import value.Attachment
import value.OrganizerViewConfigs

/**
 * swatches, archived, attachments, autoAddExclusions and viewConfigs have no defaults, so every
 * caller must pass them.
 */
data class PersonData(
    override var dateCreated: DateTime = dateTimeNow(),
    override var title: String = "",
    override var favorite: Boolean = false,
    var areas: List<String> = emptyList(),
    var labels: List<String> = emptyList(),
    override var swatches: Swatch?,
    var description: String = "",
    var avatar: String? = null,
    var emails: List<ContactEmail> = emptyList(),
    override var archived: Boolean,
    override var attachments: List<Attachment>,
    override var autoAddExclusions: List<Item<Organizer>>,
    override var viewConfigs: OrganizerViewConfigs?
): OrganizerEntityData<Person>, HasTitleEntityData<Person>, ArchivableEntityData<Person>, HasFavoriteEntityData<Person> {

    /**
     * The argument-free data-class copy is shallow, so the new instance shares the same list
     * objects.
     */
    override fun copy_(): EntityData<Person> = copy()

    companion object {
        // Tags become labels, and a null color stays a null swatch. The item starts unarchived
        // with no attachments, exclusions or view configs, while description, avatar, emails and
        // favorite keep their defaults.
        fun fromNewItemInfo(newItemInfo: NewItemInfo): PersonData {
            return PersonData(
                    title = newItemInfo.title,
                    labels = newItemInfo.tags,
                    areas = newItemInfo.areas,
                    archived = false,
                    attachments = emptyList(),
                    swatches = newItemInfo.color?.toSwatch(),
                    autoAddExclusions = emptyList(),
                    viewConfigs = null
            )
        }
    }
}
