/*
 * A stickers value counts as empty only when both of its lists are empty.
 */
package entity.support

fun TimelineRecordStickers.isEmpty(): Boolean = this.top.isEmpty() && this.bottom.isEmpty()
