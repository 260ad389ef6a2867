package entity

import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.toKeys
import serializable.ItemSerializable

interface OrganizableFB <T: Entity>: EntityFB<T> {
    val activities: Map<String, Boolean>
    val categories: Map<String, Boolean>
    val otherOrganizers: Map<String, Boolean>
    val people: Map<String, Boolean>
    val places: Map<String, Boolean>
    val progresses: Map<String, Boolean>
    val tags: Map<String, Boolean>
    
    fun getLabels(): List<Item<Organizer>>{
        // Builds organizers from map keys in a fixed order: activities, categories as areas,
        // people, tags as labels, progresses as projects. otherOrganizers keys are serialized
        // ItemSerializable values that carry their own type, so they are parsed rather than given
        // a model.
        return activities.toKeys().map { it.toItem(ActivityModel) } +
                categories.toKeys().map { it.toItem(AreaModel) } +
                people.toKeys().map { it.toItem(PersonModel) } +
                tags.toKeys().map { it.toItem(LabelModel) } +
                progresses.toKeys().map { it.toItem(ProjectModel) } +
                otherOrganizers.toKeys().map { parse(ItemSerializable.serializer(), it).toItem() }
    }

}
