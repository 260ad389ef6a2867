/*
 * Sync-state item types whose intValue is the ordinal of the matching Type entry, so reordering
 * the enum changes the stored ints.
 */
package org.welvitra.diary.feature.adapter.photo

import org.welvitra.diary.android.adapter.ItemType

sealed class PhotosItemType(override val intValue: Int) : ItemType {
    class WaitingForWifi : PhotosItemType(Type.WAITING_FOR_WIFI.ordinal)
    class WaitingForDrive : PhotosItemType(Type.WAITING_FOR_DRIVE.ordinal)
    class FailToSync : PhotosItemType(Type.FAIL_TO_SYNC.ordinal)

    enum class Type {
        WAITING_FOR_WIFI, WAITING_FOR_DRIVE, FAIL_TO_SYNC;

        companion object {
            private val typesByInt = values().associateBy(Type::ordinal) // ordinal to Type
            /**
             * The map is built once from values(). An int with no matching ordinal makes the !!
             * throw NullPointerException.
             */
            fun fromInt(type: Int) = typesByInt[type]!!
        }
    }
}
