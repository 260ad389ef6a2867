/*
 * Singleton UseCaseResult without state; identity equality distinguishes it from the others.
 */
package component.architecture

object ToRenderContent: UseCaseResult
