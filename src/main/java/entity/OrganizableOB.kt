/*
 * Same label list as the map-based variant, but each organizer group is held as one string.
 * splitToMutableElements breaks that string into elements, and each element is turned into an
 * item.
 */
package entity

import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import serializable.ItemSerializable

interface OrganizableOB <T: Entity>: EntityOB<T>, HasProgressesOB<T>, HasActivitiesOB<T>, HasTagsOB<T>, HasCategoriesOB<T>, HasPeopleOB<T>, HasSinglePlaceOB<T> {

    /**
     * Null gives no items. Otherwise each split element is parsed as a serialized item.
     */
    val otherOrganizers: String?

    fun getLabels(): List<Item<Organizer>>{
        // Group order matches the map-based getLabels: activities, categories, people, tags,
        // progresses, then other organizers.
        return activities.splitToMutableElements().map { it.toItem(ActivityModel) } +
                categories.splitToMutableElements().map { it.toItem(AreaModel) } +
                people.splitToMutableElements().map { it.toItem(PersonModel) } +
                tags.splitToMutableElements().map { it.toItem(LabelModel) } +
                progresses.splitToMutableElements().map { it.toItem(ProjectModel) } +
                (otherOrganizers?.splitToMutableElements() ?: emptyList()).map { parse(ItemSerializable.serializer(), it).toItem() }
    }

}
