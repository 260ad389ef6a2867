/*
 * Parses a textual event declaration into a name, an object flag and a map of parameter names to
 * ArgumentType, and renders those parameters as Kotlin constructor-argument text. parse reads the
 * name from the text before the first colon, then passes the text inside the first parentheses to
 * extractArguments. extractArguments splits that text into parameters, which Param.parse reads one
 * by one. toObjectCreationParamsString builds assignments that convert entries of uiEvent.params.
 */
package org.welvitra.diary.appcore.script.communication

import io.reactivex.functions.BiFunction
import org.welvitra.diary.appcore.extensionFunction.joinElements
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

data class EventData(
        val name: String,
        val isObject: Boolean,
        val params: Map<String, ArgumentType>?
) {
    companion object {
        fun parse(string: String): EventData? {
            val newWord = string.substringBefore(":")
            // The name candidate is the text before "(" if there is one; an empty candidate
            // becomes null and parse returns null.
            val eventName = (if (newWord.contains("("))
                newWord.substringBefore("(") else newWord).let {
                if (it.isNotEmpty()) it else null
            }?.let {
                // The known names are matched as substrings, and SwitchToEditModeEvent must be
                // checked before ToEditModeEvent, which it contains. Otherwise the first
                // space-separated word containing "Event" wins, e.g. "data class FooEvent" gives
                // "FooEvent"; no such word gives null.
                when {
                    it.contains("LoadEntryContents") -> "LoadEntryContents"
                    it.contains("SwitchToEditModeEvent") -> "SwitchToEditModeEvent"
                    it.contains("ToEditModeEvent") -> "ToEditModeEvent"
                    it.contains("DeleteEntryEvent") -> "DeleteEntryEvent"
                    else -> it.split(" ").find { it.contains("Event") }
                }
            }
            println("EventData parse: $string -> name = $eventName")
            return eventName?.let { name ->
                val isObject = string.startsWith("object")
                val argString = if (string.contains("(")) {
                    // Only the text up to the first ")" is kept.
                    string.substringAfter("(").substringBefore(")")
                } else null
                // Missing or blank argument text gives an empty map, so parse never returns null
                // params.
                val params = (argString?.let {
                    if (it.isNotBlank()) extractArguments(it) else null
                } ?: emptyMap()).toMap()
                EventData(
                        name = name,
                        isObject = isObject,
                        params = params
                )
            }
        }

        // A parameter ends at a comma outside an unclosed generic type, or at the last character
        private fun endOfAParammeter(indexedChar: IndexedChar, onProcessString: String, string: String): Boolean =
                indexedChar.char == ',' && (!onProcessString.contains("<") || onProcessString.contains(">"))
                        || indexedChar.index == string.length - 1

        private fun extractArguments(string: String): Map<String, ArgumentType> {
            println("extractArguments $string")
            // Characters are folded in order; each state holds the current piece, and all states
            // share one mutable result map, filled in place and read synchronously through
            // blockingGet.
            return string.toCharArray().toList().mapIndexed { index, char -> IndexedChar(index, char) }.toIterableObservable()
                    .scan(ProcessingData(mutableMapOf(), ""), BiFunction { previousResult, it ->
                        val onProcess = previousResult.onProcess + it.char
                        if (endOfAParammeter(it, onProcess, string)) {
                            // At a comma, the piece without the comma is parsed; at the last
                            // character, the piece including it. For example, "a: Int, b: Map<K,
                            // V>" yields "a: Int" and " b: Map<K, V>", because the comma inside
                            // the unclosed "<" does not split.
                            val param = Param.parse(if (it.char == ',') previousResult.onProcess else onProcess)
                            // A repeated parameter name overwrites the earlier entry.
                            previousResult.result[param.name] = param.type
                            previousResult.copy(onProcess = "")
                        } else {
                            previousResult.copy(onProcess = onProcess)
                        }
                    })
                    .lastOrError()
                    .doOnSuccess { print("extractArguments result: $it") }
                    .blockingGet()
                    .result
        }


    }

    val containExcludedArgument: Boolean
        get() = params?.let {
            it.values.count { it.isExcluded } > 0
        } ?: false

    /**
     * Gives "" for object events or null params, and "()" for an empty map. "?" is removed from
     * the argument name but kept in the lookup key.
     */
    fun toObjectCreationParamsString(): String =
            if (params != null
                    && !isObject) {
                "(" + params.map { (paramName, type) ->
                    "${paramName.replace("?","")} = ${
                    type.kotlinGetTextToConvertMapToObject("uiEvent.params[\"$paramName\"]")
                    }"
                }.joinElements(", ") + ")"
            } else ""

}
