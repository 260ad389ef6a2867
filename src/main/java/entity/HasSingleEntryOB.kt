/*
 * Narrows HasEntriesOB by name only, reusing its entries string unchanged.
 */
package entity

interface HasSingleEntryOB<T: Entity>: HasEntriesOB<T> {
}
