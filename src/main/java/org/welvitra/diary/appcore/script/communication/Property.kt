/*
 * Parses one Kotlin property declaration line into a Property, returning null for private
 * declarations or lines with fewer than three tokens.
 */
package org.welvitra.diary.appcore.script.communication

data class Property(val name: String, val type: ArgumentType, val defaultValue: String? = null, val isOverride: Boolean = false) {
    companion object {
        fun parse(string: String): Property? {
            return if (!string.contains("private ")) {
                val list = string.split(" ").filter { it.isNotEmpty() }.map { it.replace(":", "").replace(",", "") }
                if (list.size >= 3) {
                    // After stripping ':' and ',', "val n: Int = 3," splits into val, n, Int, =,
                    // 3, so index 1 is the name, 2 the type and 4 the default.
                    Property(name = list[1], type = ArgumentType.parse(list[2])!!, defaultValue = list.getOrNull(4))
                } else null
            } else null
        }
    }
}
