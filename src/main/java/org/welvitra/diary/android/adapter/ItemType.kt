/*
 * A row kind identified by an integer, which ItemTypeProvider.fromInt maps back.
 */
package org.welvitra.diary.android.adapter

interface ItemType {
    val intValue: Int
}
