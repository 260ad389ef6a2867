/*
 * Marker interface joining Entity and Organizer, with no members of its own.
 */
package entity

interface PrivateLabelsContainer: Entity, Organizer {

}
