/*
 * Converts EntityListConfigs to and from a JSON-serializable form, turning the query spec and
 * optional model info into their own serializable forms. Stored data that lacks queryOnStart,
 * modelInfo or fixedSize still decodes by taking the defaults.
 */
package serializable

import component.architecture.EntityListConfigs
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable data class EntityListConfigsSerializable(val querySpec: OldQuerySpecSerializable, val queryOnStart: Boolean = true, val modelInfo: EntityModelSerializable? = null, val fixedSize: Boolean = false) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toEntityListConfigs(): EntityListConfigs? {
        return try {
            // The EntityListConfigs constructor takes fixedSize before the model, unlike this
            // class, and a null modelInfo stays null.
            EntityListConfigs(querySpec.toOldQuerySpec(), queryOnStart, fixedSize, modelInfo?.toEntityModel())
        } catch (e: Throwable) {
            // Any failure in the conversion is logged and gives null instead of being thrown.
            logException(e)
            null
        }
    }

    companion object

}

fun EntityListConfigs.toSerializable(): EntityListConfigsSerializable {
    return EntityListConfigsSerializable(querySpec.toSerializable(), queryOnStart, modelInfo?.toSerializable(), fixedSize)
}
