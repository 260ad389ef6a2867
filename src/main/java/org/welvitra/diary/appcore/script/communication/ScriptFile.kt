/*
 * Provides a Kotlin script template that takes command-line arguments; main runs the compiled
 * ScriptFile class with them.
 */
package org.welvitra.diary.appcore.script.communication

import kotlin.script.experimental.jvm.runCompiledScript
import kotlin.script.templates.standard.ScriptTemplateWithArgs

open class ScriptFile(args: Array<String>) : ScriptTemplateWithArgs(args) {
    companion object {
        @JvmStatic fun main(vararg args: String) = runCompiledScript(ScriptFile::class.java, *args)
    }
}
