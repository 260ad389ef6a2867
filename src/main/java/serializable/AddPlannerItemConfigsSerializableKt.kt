/*
 * Maps screen configs to their serializable mirror, converting nested parts and passing null
 * optional parts through as null.
 */
package serializable

import presentation.screen.addPlannerItem.AddPlannerItemConfigs

fun AddPlannerItemConfigs.toSerializable(): AddPlannerItemConfigsSerializable {
    return AddPlannerItemConfigsSerializable(
        newItemInfo = newItemInfo.toSerializable(),
        initialSchedule = initialSchedule?.toSerializable(),
        mindmapSource = mindmapSource?.toSerializable(),
        openOnCreate = openOnCreate
    )
}
