/*
 * Marker subtype of Entity that declares no members of its own.
 */
package entity

interface TimelineItem: Entity {


}
