/*
 * Marks a use-case result as an error that exposes its Throwable.
 */
package component.architecture

interface ErrorResultInterface : UseCaseResult {
    val error: Throwable
}
