/*
 * Supplies a fallback, so a missing column width becomes the default width of 3.
 */
@file:JvmName("ColumnWidthKt")

package value

fun ColumnWidth?.orDefault() = this ?: ColumnWidth.default
