/*
 * Holds a snapshot of the device and its runtime, with helpers that each compare
 * runtimeEnvironment against one RuntimeEnvironment value.
 */
package component

data class EnvironmentInfo(
    val deviceModel: String,
    val manufacturer: String,
    val version: String,
    val versionName: String,
    val os: String,
    val isSandbox: Boolean,
    val isSupported: Boolean,
    val runtimeEnvironment: RuntimeEnvironment
) {
    /**
     * A non-numeric version such as "1.2" yields -1 instead of throwing.
     */
    val versionInt: Int
        get() = version.toIntOrNull() ?: -1
    fun isWeb() = runtimeEnvironment == RuntimeEnvironment.Web
    fun isIOS() = runtimeEnvironment == RuntimeEnvironment.IOS
    fun isAndroid() = runtimeEnvironment == RuntimeEnvironment.Android
    fun isMacOS() = runtimeEnvironment == RuntimeEnvironment.MacOS
    val premiumOnly: Boolean
        get() = runtimeEnvironment == RuntimeEnvironment.Web
}
