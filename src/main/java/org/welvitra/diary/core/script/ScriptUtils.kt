/*
 * Gives the JVM working directory, read from user.dir on every access.
 */
package org.welvitra.diary.core.script

object ScriptUtils {
    val currentDirectory: String
        get() =  System.getProperty("user.dir")
}
