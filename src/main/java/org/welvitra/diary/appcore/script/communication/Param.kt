/*
 * Turns a parameter declaration string into a name and an ArgumentType. parse chooses Map for any
 * text containing "Map<" anywhere, including a nested one, and Normal otherwise. Both subclasses
 * recompute name and type from rawString on every access. type throws NullPointerException through
 * !! when ArgumentType.parse returns null.
 */
package org.welvitra.diary.appcore.script.communication

sealed class Param(val rawString: String) {

    abstract val name: String
    abstract val type: ArgumentType

    companion object {
        fun parse(string: String): Param {
            return if (string.contains("Map<")) Param.Map(string)
            else Param.Normal(string)
        }
    }

    class Map(string: String) : Param(string) {

        override val name: String
            get() {
                // Name is everything before "Map<", with "val ", spaces and colons removed. For
                // example, "val tags: Map<String, Int>" gives "tags".
                val sep = rawString.indexOf("Map<")
                return rawString.substring(0, sep)
                        .replace("val ", "")
                        .replace(" ", "")
                        .replace(":", "")
            }
        override val type: ArgumentType
            get() {
                val typeString = rawString
                        .substringBetween('<', '>')
                        .replace(",", "")
                return ArgumentType.parse("Map<$typeString>")!!
            }
    }

    class Normal(string: String) : Param(string) {

        override val name: String
            get() {
                val sep = rawString.indexOf(":")
                return rawString.substring(0, sep)
                        .replace("val ", "")
                        .replace(" ", "")
                        .replace(":", "")
            }
        override val type: ArgumentType
            get() {
                val sep = rawString.indexOf(":")
                var rawType = rawString.substring(sep + 1, rawString.length)
                // Only one leading space is removed. With two or more leading spaces, the rest
                // still starts with a space when it reaches ArgumentType.parse.
                if (rawType.startsWith(" ")) rawType = rawType.substring(1)
                return ArgumentType.parse(rawType)!!
            }
    }
}
