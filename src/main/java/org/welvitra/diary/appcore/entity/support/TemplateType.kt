/*
 * Maps stored integers to the two template kinds and back through intValue. Lookup never throws:
 * null and any unknown integer, such as 5, both resolve to Entry, which is also the default.
 */
package org.welvitra.diary.appcore.entity.support

sealed class TemplateType(val intValue: Int) {

    data object Entry: TemplateType(1)
    data object Whiteboard: TemplateType(2)

    companion object {

        const val ENTRY = 1
        const val WHITEBOARD = 2

        fun defaultValue(): TemplateType {
            return Entry
        }

        fun fromIntValue(intValue: Int): TemplateType {
            return when (intValue) {
                1 -> Entry
                2 -> Whiteboard
                else -> Entry
            }
        }

        fun fromIntValueOrDefault(intValue: Int?): TemplateType {
            val finalValue = intValue ?: ENTRY
            return fromIntValue(finalValue)
        }
    }
}
