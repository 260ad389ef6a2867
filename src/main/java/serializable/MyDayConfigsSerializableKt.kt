/*
 * Converts a MyDayConfigs into its serializable form, mapping each field with its matching
 * toSerializable extension.
 */
@file:JvmName("MyDayConfigsSerializableKt")

package serializable

import presentation.screen.myDay.MyDayConfigs

fun MyDayConfigs.toSerializable(): MyDayConfigsSerializable {
    return MyDayConfigsSerializable(
        loadDayConfigs.toSerializable(),
        focusDay.toSerializable(),
        rangeType.toSerializable(),
        scope.toSerializable()
    )
}
