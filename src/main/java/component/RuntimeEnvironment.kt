/*
 * Closed set of runtime platforms, one singleton object for each.
 */
package component

sealed class RuntimeEnvironment {
    object Android : RuntimeEnvironment()
    object IOS : RuntimeEnvironment()
    object MacOS : RuntimeEnvironment()
    object Windows : RuntimeEnvironment()
    object Web : RuntimeEnvironment()
}
