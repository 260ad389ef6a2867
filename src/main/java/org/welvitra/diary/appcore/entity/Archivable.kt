/*
 * Adds a mutable archived flag to the base Entity contract.
 */
package org.welvitra.diary.appcore.entity

interface Archivable : Entity {
    var archived: Boolean
}
