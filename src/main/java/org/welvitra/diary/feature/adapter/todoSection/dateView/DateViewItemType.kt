/*
 * Defines the two row kinds and their integer codes, which are the enum ordinals, so OCCURRENCE is
 * 0 and GROUP_HEADER is 1.
 */
package org.welvitra.diary.feature.adapter.todoSection.dateView

import org.welvitra.diary.android.adapter.ItemType

sealed class DateViewItemType(override val intValue: Int): ItemType {
    object Occurrence : DateViewItemType(Type.OCCURRENCE.ordinal)
    object GroupHeader : DateViewItemType(Type.GROUP_HEADER.ordinal)

    enum class Type {
        OCCURRENCE,
        GROUP_HEADER;

        companion object {

            private val typesByOrdinal = values().associateBy { it.ordinal }

            /**
             * An int with no matching ordinal, such as 2, fails the non-null assertion and throws
             * instead of returning null.
             */
            fun fromInt(type: Int) = typesByOrdinal[type]!!

        }
    }

}
