/*
 * Holds an entity model as its model-type string for serialization, rebuilding the model or
 * rendering the holder as text.
 */
package serializable

import entity.Entity
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.component.stringify

@Serializable
data class EntityModelSerializable(
        val modelType: String
){
       /**
        * T is picked by the caller; only the stored string selects the model.
        */
       fun <T: Entity> toEntityModel(): EntityModel<T> = EntityModel.fromModelType(modelType)

       fun stringify(): String = stringify(serializer(), this)
}

fun EntityModel<*>.toSerializable() = EntityModelSerializable(modelType)
