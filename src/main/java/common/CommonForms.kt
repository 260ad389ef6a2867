@file:JvmName("CommonForms")

package common

import kotlinx.coroutines.CoroutineDispatcher
import java.io.File

// The property and call forms under which callers use Common.kt's declarations.

val mainDispatcher: CoroutineDispatcher get() = getMainDispatcher()

val File.name_: String get() = getName_()
val File.path_: String get() = getPath_()
val File.absolutePath_: String get() = getAbsolutePath_()
val File.extension_: String get() = getExtension_()

val Throwable.stringStackTrace: String get() = getStringStackTrace()

fun setFrozenNowMillis(millis: Long?) {
    frozenNowMillis = millis
}
