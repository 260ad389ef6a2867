/*
 * Marker subtype of Entity that adds no members of its own.
 */
package entity

interface DeprecatedEntity: Entity
