/*
 * Converts a Region into its serializable form, corner by corner.
 */
package serializable

import entity.support.Region

fun Region.toSerializable (): RegionSerializable =
        RegionSerializable(
                northeast.toSerializable(),
                southwest.toSerializable()
        )
