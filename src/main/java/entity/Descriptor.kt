/*
 * Marker subtype of Organizer that adds no members of its own.
 */
package entity

interface Descriptor: Organizer
