/*
 * Turns one Android string resource entry into a Phrase and renders it in two forms: a Dart
 * Intl.message getter or method, and an ARB JSON entry. Placeholders such as %1$s are detected
 * once, at construction, into varNames. varNames then drives both the Dart parameter list and the
 * ARB placeholders block, while both forms apply the same placeholder substitutions to textRaw.
 */
package org.welvitra.diary.appcore.script.strings

import org.welvitra.diary.appcore.extensionFunction.joinElements

data class Phrase(val id: String, val textRaw: String) {

    companion object {
        /**
         * Expects the text that follows `<string name="`. For example, `a.b">Hi %s</string>` gives
         * id "a_b" and text "Hi %s". The id ends at the first quote, and the text runs from the
         * first ">" to the first "</".
         */
        fun parse(raw: String): Phrase {
            val inputClean = raw.replace("<![CDATA[", "").replace("]]>", "")
            // Strips the quotes that wrap a whole value, so `">"Hi"</string>` becomes
            // `">Hi</string>`.
            val contentBeforeEnd = if (inputClean.contains("\">\"") && inputClean.contains("\"</string>")) {
                inputClean.replace("\">\"", "\">").replace("\"</string>", "</string>")
            } else inputClean
            val firstQuoteIdx = contentBeforeEnd.indexOf("\"")
            val id = contentBeforeEnd.substring(0, firstQuoteIdx).replace(".", "_")
            val textStart = contentBeforeEnd.indexOf(">") + 1
            val textEnd = contentBeforeEnd.indexOf("</")
            val phraseText = contentBeforeEnd.substring(textStart, textEnd)
            val result = Phrase(id, phraseText)
            println("parse phrase result = $result \nvarsCount = ${result.varsCount} \nvarNames = ${result.varNames}")
            return result
        }
    }

    val varNames: MutableList<String> = ArrayList()

    /**
     * Names follow this check order rather than their order in the text, so "%2$d of %1$s" gives
     * var1s, then var2d.
     */
    init {
        if (textRaw.contains("%d")) varNames.add("vard")
        if (textRaw.contains("%s")) varNames.add("vars")
        if (textRaw.contains("%1\$s")) varNames.add("var1s")
        if (textRaw.contains("%2\$s")) varNames.add("var2s")
        if (textRaw.contains("%3\$s")) varNames.add("var3s")
        if (textRaw.contains("%1\$d")) varNames.add("var1d")
        if (textRaw.contains("%2\$d")) varNames.add("var2d")
        if (textRaw.contains("%3\$d")) varNames.add("var3d")
    }

    /**
     * With placeholders, each name in varNames is listed as an empty object; without them,
     * placeholders is {}.
     */
    val arbText: String
        get() {
           return if (varsCount != 0) {
               "\"$id\": \"$arbValue\",\n" +
                       "  \"@$id\": {\n" +
                       "    \"type\": \"text\",\n" +
                       "    \"placeholders\": {\n" +
                       varNames.map { "      \"$it\": {}" }.joinElements(",\n") +
                       "\n    }\n" +
                       "  }"
           } else "  \"$id\": \"$arbValue\",\n  \"@$id\": {\n    \"type\": \"text\",\n    \"placeholders\": {}\n  }"
        }

    /**
     * "Hi %1$s" becomes "Hi ${var1s}" for Dart interpolation. "\%%" becomes "%" and line breaks are
     * joined away.
     */
    private val localizationsValue = textRaw
            .replace("%d", "\${vard}")
            .replace("%s", "\${vars}")
            .replace("%1\$s", "\${var1s}")
            .replace("%2\$s", "\${var2s}")
            .replace("%3\$s", "\${var3s}")
            .replace("%1\$d", "\${var1d}")
            .replace("%2\$d", "\${var2d}")
            .replace("%3\$d", "\${var3d}")
            .replace("\\%%", "%")
            .lines()
            .joinElements("")

    /**
     * Uses the same substitutions as localizationsValue but with ARB {name} syntax, and turns \'
     * into ' because JSON has no such escape.
     */
    private val arbValue = textRaw
            .replace("%d", "{vard}")
            .replace("%s", "{vars}")
            .replace("%1\$s", "{var1s}")
            .replace("%2\$s", "{var2s}")
            .replace("%3\$s", "{var3s}")
            .replace("%1\$d", "{var1d}")
            .replace("%2\$d", "{var2d}")
            .replace("%3\$d", "{var3d}")
            .replace("\\%%", "%")
            .replace("\\'", "'")
            .lines()
            .joinElements("")

    /**
     * Read once, after the init block has filled varNames, so it is a snapshot of that count.
     */
    val varsCount: Int = varNames.size

    /**
     * With placeholders, this emits a Dart method that takes varNames as both parameters and args;
     * otherwise it emits a getter with a single-quoted message.
     */
    val localizationFileText: String
        get() {
            return if (varNames.size != 0) {
                "  String $id(${varNames.joinElements(", ")}) {\n" +
                        "    return Intl.message(\n" +
                        "        \"$localizationsValue\",\n" +
                        "        name: \"$id\",\n" +
                        "        args: [${varNames.joinElements(", ")}],\n" +
                        "        );\n" +
                        "  }\n"
            } else {
                "  String get $id {\n" +
                        "    return Intl.message('$localizationsValue',\n" +
                        "        name: '$id');\n" +
                        "  }\n"
            }
        }
}
