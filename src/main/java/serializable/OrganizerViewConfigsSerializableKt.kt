/*
 * Converts OrganizerViewConfigs into its serializable counterpart, keeping a null overview as
 * null.
 */
@file:JvmName("OrganizerViewConfigsSerializableKt")

package serializable

import value.OrganizerViewConfigs

fun OrganizerViewConfigs.toSerializable(): OrganizerViewConfigsSerializable = OrganizerViewConfigsSerializable(
    dashboard = dashboard,
    overview = overview?.toSerializable()
)
