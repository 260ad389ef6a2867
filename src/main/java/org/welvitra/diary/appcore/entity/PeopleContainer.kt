/*
 * Gives an entity a list of people, each stored as a string.
 */
package org.welvitra.diary.appcore.entity

interface PeopleContainer: Entity {


    var people: List<String>
}
