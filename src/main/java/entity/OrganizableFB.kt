/*
 * Entities whose organizer references are held as nullable maps keyed by strings. getLabels builds
 * one flat organizer list from the keys of these maps. Each key becomes an item of the model that
 * matches its group. Keys under otherOrganizers are instead parsed as serialized items.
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
import serializable.ItemSerializable

interface OrganizableFB <T: Entity>: EntityFB<T> {
    /**
     * Only the keys of these maps are read, so an entry whose value is false or null still counts.
     */
    val activities: Map<String, Boolean?>?
    val categories: Map<String, Boolean?>?
    val otherOrganizers: Map<String, Boolean?>?
    val people: Map<String, Boolean?>?
    val places: Map<String, Boolean?>?
    val progresses: Map<String, Boolean?>?
    val tags: Map<String, Boolean?>?
    
    fun getLabels(): List<Item<Organizer>>{
        // Groups are joined in this order: activities, categories, people, tags, progresses, then
        // other organizers. For example, activities {a:true, b:null} with null tags gives two
        // activity items and none for tags.
        return activities.keysOrEmpty().map { it.toItem(ActivityModel) } +
                categories.keysOrEmpty().map { it.toItem(AreaModel) } +
                people.keysOrEmpty().map { it.toItem(PersonModel) } +
                tags.keysOrEmpty().map { it.toItem(LabelModel) } +
                progresses.keysOrEmpty().map { it.toItem(ProjectModel) } +
                otherOrganizers.keysOrEmpty().map { parse(ItemSerializable.serializer(), it).toItem() }
    }

}

// Only the keys count; a null map has none.
private fun Map<String, Boolean?>?.keysOrEmpty(): List<String> = this?.keys?.toList() ?: emptyList()
