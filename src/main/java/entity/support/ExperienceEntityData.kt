/*
 * Editable fields that an experience entity adds to the ordering, cover, archiving and description
 * capabilities it inherits; parents link it to other experiences.
 */
package entity.support

import entity.DetailItem
import entity.Experience

interface ExperienceEntityData<out T: Experience>: OrganizerEntityData<T>, OrderableEntityData<T>, HasCoverEntityData<T>, ArchivableEntityData<T>, HasDescriptionEntityData<T>{
    var title: String
    var parents: List<Item<Experience>>
    var areas: List<String>
    var labels: List<Item<DetailItem>>
}
