/*
 * Stores a RuntimeEnvironment as one integer code, 0 for Android through 4 for Windows, so it can
 * be written to JSON and read back. toSerializable picks the code by subtype, while
 * toRuntimeEnvironment compares the stored code against KClass.getIntValue for each subtype, so
 * both tables must list the same codes.
 */
package serializable

import component.RuntimeEnvironment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

@Serializable
data class RuntimeEnvironmentSerializable(
        @SerialName("type")
        val type: Int
) {

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * An unlisted code, such as 7, throws IllegalArgumentException rather than falling back to a
     * default environment.
     */
    fun toRuntimeEnvironment() = when(type) {
        RuntimeEnvironment.Android::class.getIntValue() -> RuntimeEnvironment.Android
        RuntimeEnvironment.IOS::class.getIntValue() -> RuntimeEnvironment.IOS
        RuntimeEnvironment.Web::class.getIntValue() -> RuntimeEnvironment.Web
        RuntimeEnvironment.MacOS::class.getIntValue() -> RuntimeEnvironment.MacOS
        RuntimeEnvironment.Windows::class.getIntValue() -> RuntimeEnvironment.Windows
        else -> throw IllegalArgumentException("RuntimeEnvironmentSerializable toRuntimeEnvironment with type $type")
    }

}

fun RuntimeEnvironment.toSerializable(): RuntimeEnvironmentSerializable {
    return when (this) {
        is RuntimeEnvironment.Android -> RuntimeEnvironmentSerializable(0)
        is RuntimeEnvironment.IOS -> RuntimeEnvironmentSerializable(1)
        is RuntimeEnvironment.Web -> RuntimeEnvironmentSerializable(2)
        is RuntimeEnvironment.MacOS -> RuntimeEnvironmentSerializable(3)
        is RuntimeEnvironment.Windows -> RuntimeEnvironmentSerializable(4)
    }
}

fun RuntimeEnvironment.getIntValue() = this::class.getIntValue()

/**
 * Matches by class equality, so only these exact classes map to a code; any other class throws.
 */
fun <T: RuntimeEnvironment> KClass<T>.getIntValue() = when (this) {
    RuntimeEnvironment.Android::class -> 0
    RuntimeEnvironment.IOS::class -> 1
    RuntimeEnvironment.Web::class -> 2
    RuntimeEnvironment.MacOS::class -> 3
    RuntimeEnvironment.Windows::class -> 4
    else -> throw IllegalArgumentException()
}
