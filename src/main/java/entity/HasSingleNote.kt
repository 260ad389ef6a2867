/*
 * Narrows HasNotesOB by name only, reusing its notes string unchanged.
 */
package entity

interface HasSingleNote<T: Entity>: HasNotesOB<T> {
}
