/*
 * Declares an empty marker interface that extends UseCaseResult and adds no members.
 */
package component.architecture

interface DeleteEntityStarted: UseCaseResult {
}
