/*
 * Marks an entity through the Entity contract alone and declares no members of its own.
 */
package org.welvitra.diary.core.entity

interface HasPhoto: Entity {
}
