// Stand-in for Flutter's io.flutter.plugin.common.MethodCall (the Flutter engine is not served).
package io.flutter.plugin.common

/**
 * One call on a method channel: the method name and its arguments (null, a Map, or any plain value).
 */
class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {

    /**
     * The argument under [key] when [arguments] is a Map, null when there are no arguments.
     * Arguments of any other kind throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = when (arguments) {
        null -> null
        is Map<*, *> -> arguments[key] as T?
        else -> throw ClassCastException("MethodCall arguments are not a Map: ${arguments.javaClass.name}")
    }

    override fun toString(): String = "MethodCall($method, $arguments)"
}
