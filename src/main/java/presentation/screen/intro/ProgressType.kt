/*
 * Closed set of three singleton cases, so when-expressions over them can be exhaustive without an
 * else branch.
 */
package presentation.screen.intro

sealed class ProgressType {
    object Goal : ProgressType()
    object Plan : ProgressType()
    object Project : ProgressType()
}
