/*
 * Builds items from id strings, gives them JSON and dash-joined string forms, and checks their
 * model types.
 */
package entity.support

import entity.Entity
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.modelType
import serializable.toSerializable

/*
    Model string & Id
 */
fun <T : Entity> String.toItem(model: EntityModel<T>): Item<T> {
    return Item(model, this)
}

val Item<*>.jsonString get() = this.toSerializable().stringify()

/**
 * Uses a dash where toString uses a slash, so model type "x" with id "1" gives "x-1".
 */
val Item<*>.asId get() = "$modelType-$id"

/**
 * Throws IllegalArgumentException naming the allowed types when none match; calling it with no
 * types always throws.
 */
fun Item<*>.requireModelType(vararg modelTypes: EntityModel<*>) {
    require(modelTypes.any { it.modelType == modelType }) {
        "Item model type is not in ${modelTypes.joinToString { it.modelType }}"
    }
}

/**
 * Accepts only the area, project and activity model types.
 */
fun Item<*>.requireAreaOrJourney() {
    requireModelType(AreaModel, ProjectModel, ActivityModel)
}
