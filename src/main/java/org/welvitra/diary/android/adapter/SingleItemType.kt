/*
 * Item type for adapters with a single row kind; its int value is 0.
 */
package org.welvitra.diary.android.adapter

class SingleItemType : ItemType {
    override val intValue = 0
}
