/*
 * Pairs a mutable String-to-ArgumentType map with an onProcess string.
 */
package org.welvitra.diary.appcore.script.communication

data class ProcessingData(val result: MutableMap<String, ArgumentType>, val onProcess: String)
