/*
 * Extension helpers that turn entities and their stored data into Item references and rebuild
 * entities through their model's factory with new data or a new encryption flag. They also compute
 * an order value between neighbouring entries and split organizer and descriptor item lists by
 * model into places, labels, tags and people.
 */
package entity

import entity.support.EntityData
import entity.support.Item
import entity.support.timeframeId
import entity.support.timeframeOrNull
import entity.support.objective.currentSnapshotRange
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.OrganizerModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.factory
import org.welvitra.diary.appcore.entity.support.fromEntity
import org.welvitra.diary.appcore.entity.support.toData
import org.welvitra.diary.core.extensionFunction.model
import utils.filterOutPlaces

/**
 * Marks an entity as empty: isEmptyEntity compares an entity's id with this value.
 */
const val EMPTY_ID = "empty"

const val EMPTY_JSON = "{}"

/**
 * The id is read through HasId, which every Entity implements.
 */
fun <T: Entity> T.toItem(): Item<T> = Item(EntityModel.fromEntity(this), id)

/**
 * The objective's own item is appended, and distinct drops it again if it is already among its
 * organizers.
 */
val Objective.organizersForTimelineRecord: List<Item<Organizer>> get() = (organizers + toItem()).distinct()

/**
 * Repeatable tasks take the timeframe from their stage and repeatable goals from their current
 * snapshot range; every other objective has none.
 */
val Objective.timeframeOrNull: String? get() = when(this) {
    is Task.Repeatable -> stage.timeframeOrNull
    is Goal.Repeatable -> repeat.currentSnapshotRange.timeframeId
    else -> null
}

fun <T: Entity> EntityStoringData<out T>.toItem(): Item<T> = Item(model, this.id)

inline val Entity.isEmptyEntity get() = id == EMPTY_ID

@Suppress("UNCHECKED_CAST")
fun <T: Entity> T.updateByData(encryption: Boolean, update: EntityData<out T>.() -> Unit): T {
    // The update lambda is cast to an Entity receiver so the model's untyped factory can run it,
    // and the factory's result is cast back to T.
    return model().factory.update(this, encryption, update as EntityData<Entity>.() -> Unit) as T
}

@Suppress("UNCHECKED_CAST")
fun <T: Entity> T.updateEncryption(encryption: Boolean): T {
    // Round-trips the entity through its data and rebuilds it under the same id with only the
    // encryption flag changed.
    return model().factory.fromData(this.toData(), id, encryption) as T
}

val Organizer.allOrganizersIncludingSelf get() = (this.allOrganizers + this.toItem()).distinct()

// Order halfway between the item and the first entry ordered below it
fun List<HasOrder>.getOrderForItemAfter(item: HasOrder): Double {
    // Takes the first lower entry in list order, so it is the nearest one below only if the list
    // is sorted by descending order; for orders [7, 5, 3, 1] and an item at 5 this gives 3 and a
    // result of 4, while with no lower entry the result is item.order minus 0.5.
    val topOfBot = filter {
        if (it.order >= item.order) false
        else true
    }.firstOrNull()?.order ?: (item.order - 1)
    return (item.order + topOfBot) / 2
}

val Organizable.places: List<String> get() = organizers.filter { it.model == PlaceModel }.map { it.id }
/**
 * Everything that is not a place, as opposed to places, which keeps only PlaceModel ids.
 */
val Organizable.labels: List<Item<Organizer>> get() = organizers.filterOutPlaces()
val List<Item<Descriptor>>.tags: List<String> get() = filter { it.model == LabelModel }.map { it.id }
val List<Item<Descriptor>>.people: List<String> get() = filter { it.model == PersonModel }.map { it.id }
fun List<Item<Descriptor>>.filterPlaces(): List<String> = filter { it.model == PlaceModel }.map { it.id }

/**
 * Keeps only items whose model is listed as an allowed parent of the given organizer model.
 */
fun List<Item<Organizer>>.validOrganizerParents(forOrganizer: OrganizerModel<out Organizer>): List<Item<Organizer>> = this.filter { forOrganizer.parentOrganizers.contains(it.model) }

val <T: Entity> List<T>.ids: List<String> get() = map { it.id }
