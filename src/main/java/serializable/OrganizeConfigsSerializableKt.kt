/*
 * Converts an OrganizeConfigs value into its serializable form. It tags the variant with an
 * integer type code and converts each nested list and the optional target model through their own
 * toSerializable calls.
 */
package serializable

import presentation.screen.organize.OrganizeConfigs

fun OrganizeConfigs.toSerializable(): OrganizeConfigsSerializable = when (this) {
    is OrganizeConfigs.PickSingle -> {
        // PickSingle is tagged 0, and a null targetModel stays null rather than being converted.
        OrganizeConfigsSerializable(
            type = 0,
            exclusions = this.exclusions.map { it.toSerializable() },
            excludedItems = this.excludedItems.map { it.toSerializable() },
            targetModel = this.targetModel?.toSerializable(),
            nullable = this.nullable
        )
    }

    is OrganizeConfigs.Edit -> {
        // Edit is tagged 1 and its arguments are passed by position, so their order must match the
        // constructor's parameter order; only this branch supplies the existing items.
        OrganizeConfigsSerializable(
            1,
            this.existing.map { it.toSerializable() },
            this.exclusions.map { it.toSerializable() },
            this.excludedItems.map { it.toSerializable() },
            this.targetModel?.toSerializable(),
            this.loadAndAddImplicitItems
        )
    }
}
