/*
 * Empty marker interface implemented by the four singleton result objects.
 */
package component.architecture

interface UseCaseResult
