/*
 * Configures an organizer screen that either edits a list of organizers or picks a single one.
 * Both variants share exclusions, excluded items and an optional target model. Each subclass
 * re-declares these as constructor overrides, so they take part in its data-class equality and
 * copy.
 */
package presentation.screen.organize

import entity.Organizer
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel

sealed class OrganizeConfigs(
        open val exclusions: List<EntityModel<Organizer>>,
        open val excludedItems: List<Item<Organizer>>,
        open val targetModel: EntityModel<*>?
) {
    /**
     * Besides the shared fields, it holds the starting items and a flag for loading implicit
     * items.
     */
    data class Edit(
            val existing: List<Item<Organizer>>,
            override val exclusions: List<EntityModel<Organizer>>,
            override val excludedItems: List<Item<Organizer>>,
            override val targetModel: EntityModel<*>?,
            val loadAndAddImplicitItems: Boolean) : OrganizeConfigs(exclusions, excludedItems, targetModel)

    /**
     * The nullable flag is kept alongside the shared exclusion fields.
     */
    data class PickSingle(
            override val exclusions: List<EntityModel<Organizer>>,
            override val excludedItems: List<Item<Organizer>>,
            override val targetModel: EntityModel<*>?,
            val nullable: Boolean) : OrganizeConfigs(exclusions, excludedItems, targetModel)
}
