/*
 * Empty marker interface for a use-case result that carries no data.
 */
package component.architecture

interface LoadEntityNotFound : UseCaseResult {

}
