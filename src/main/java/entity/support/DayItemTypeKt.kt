/*
 * The stored integer is the ordinal, so reordering the constants changes the values already
 * stored.
 */
package entity.support

val DayItemType.intValue: Int
    get() = this.ordinal
