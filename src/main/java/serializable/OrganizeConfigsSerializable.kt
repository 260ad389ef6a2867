/*
 * Holds organize-screen settings in a serializable form with a numeric type tag, encodes them as a
 * JSON string, and converts them into the matching OrganizeConfigs variant.
 */
package serializable

import entity.Entity
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.screen.organize.OrganizeConfigs

/**
 * The type value selects the variant, 0 for PickSingle and 1 for Edit, and fields that a variant
 * does not read keep their defaults.
 */
@Serializable
data class OrganizeConfigsSerializable(
        val type: Int,
        val existing: List<ItemSerializable>? = null,
        val exclusions: List<EntityModelSerializable> = listOf(),
        val excludedItems: List<ItemSerializable> = listOf(),
        val targetModel: EntityModelSerializable? = null,
        val loadAndAddImplicitItems: Boolean? = null,
        val nullable: Boolean? = null) {
    /**
     * Encodes this object with the shared JSON instance and its generated serializer.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Any type other than 0 or 1 throws IllegalArgumentException naming the type.
     */
    fun toOrganizeConfigs(): OrganizeConfigs {
        return when (type) {
            // A missing nullable flag becomes false, and a missing targetModel stays null.
            0 -> OrganizeConfigs.PickSingle(
                    exclusions = exclusions.map { it.toEntityModel() },
                    excludedItems = excludedItems.map { it.toItem() },
                    nullable = nullable ?: false,
                    targetModel = targetModel?.toEntityModel<Entity>()
            )
            // A missing existing list becomes empty, but loadAndAddImplicitItems must be set,
            // since the !! throws NullPointerException when it is null.
            1 -> OrganizeConfigs.Edit(
                    existing = existing?.map { it.toItem() } ?: listOf(),
                    targetModel = targetModel?.toEntityModel<Entity>(),
                    exclusions = exclusions.map { it.toEntityModel() },
                    excludedItems = excludedItems.map { it.toItem() },
                    loadAndAddImplicitItems = loadAndAddImplicitItems!!
            )
            else -> throw IllegalArgumentException("OrganizeConfigsSerializable toOrganizeConfigs with type $type")
        }
    }
}
