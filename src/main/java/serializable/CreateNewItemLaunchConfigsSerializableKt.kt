/*
 * Converts a CreateNewItemLaunchConfigs into its serializable form, keeping a null newItemInfo as
 * null.
 */
package serializable

import data.CreateNewItemLaunchConfigs

fun CreateNewItemLaunchConfigs.toSerializable() = CreateNewItemLaunchConfigsSerializable(
        newItemInfo = newItemInfo?.toSerializable(),
        isPlannerTab = isPlannerTab
)
