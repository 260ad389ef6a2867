/*
 * A single shared UseCaseResult instance that carries no data.
 */
package component.architecture

object EmptyResult: UseCaseResult {
}
