/*
 * Holds list settings around a required OldQuerySpec; by default queryOnStart is true, fixedSize
 * false and modelInfo null.
 */
package component.architecture

import entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.data.repository.OldQuerySpec

data class EntityListConfigs(
    val querySpec: OldQuerySpec,
    val queryOnStart: Boolean = true,
    val fixedSize: Boolean = false,
    val modelInfo: EntityModel<Entity>? = null
)
