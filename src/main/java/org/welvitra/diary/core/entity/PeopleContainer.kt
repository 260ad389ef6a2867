/*
 * Gives an entity a mutable list of people, each kept as a string.
 */
package org.welvitra.diary.core.entity

interface PeopleContainer: Entity {
    var people: MutableList<String>
}
