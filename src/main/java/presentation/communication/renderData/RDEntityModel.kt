/*
 * Converts an EntityModel to and from a serializable form that keeps only its model type string.
 */
package presentation.communication.renderData

import entity.Entity
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.appcore.entity.support.getModelType

@Serializable
data class RDEntityModel(
    val modelType: String
)

fun EntityModel<*>.toRD() = RDEntityModel(modelType = getModelType())
/**
 * The caller chooses T; only the stored type string is passed to fromModelType to rebuild the
 * model.
 */
fun <T: Entity> RDEntityModel.toCore(): EntityModel<T> = EntityModel.fromModelType<T>(modelType)
