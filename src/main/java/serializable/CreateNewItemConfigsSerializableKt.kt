/*
 * Converts CreateNewItemConfigs into its storable form, the reverse of toCreateNewItemConfigs.
 * Recording becomes type 0 carrying only its item info, and Planning becomes type 1 carrying every
 * field.
 */
@file:JvmName("CreateNewItemConfigsSerializableKt")

package serializable

import presentation.screen.createNewItem.CreateNewItemConfigs

fun CreateNewItemConfigs.toSerializable(): CreateNewItemConfigsSerializable {
    return when(this){
        is CreateNewItemConfigs.Recording -> CreateNewItemConfigsSerializable(
                type = 0,
                newItemInfo = newItemInfo.toSerializable()
        )
        is CreateNewItemConfigs.Planning -> {
            // forCalendarSession is always written, so a false value survives a round trip instead
            // of reverting to the true default.
            CreateNewItemConfigsSerializable(
                    type = 1,
                    newItemInfo = newItemInfo.toSerializable(),
                    initialSchedule = initialSchedule.toSerializable(),
                    forCalendarSession = forCalendarSession,
                    mindmapSource = mindmapSource?.toSerializable(),
                    openOnCreate = openOnCreate
                    )
        }
    }
}
