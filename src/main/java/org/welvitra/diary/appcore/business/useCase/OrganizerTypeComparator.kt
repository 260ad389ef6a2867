/*
 * Orders organizers by kind: Project first, then Activity, Label, Person and Place, with every
 * other Organizer last.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Activity
import entity.Label
import entity.Organizer
import entity.Person
import entity.Place
import entity.Project

class OrganizerTypeComparator : Comparator<Organizer> {
    override fun compare(o1: Organizer, o2: Organizer): Int {
        //  Project, Activity, Label, Person, Place
        val compare1 = when (o1) {
            is Project -> 0
            is Activity -> 1
            is Label -> 2
            is Person -> 3
            is Place -> 4
            else -> 5
        }
        val compare2 = when (o2) {
            is Project -> 0
            is Activity -> 1
            is Label -> 2
            is Person -> 3
            is Place -> 4
            else -> 5
        }
        // Each side is mapped to a rank from 0 to 5. For example, a Label (2) against a Person (3)
        // gives a negative result. Two organizers of the same kind give 0.
        return compare1 compareTo compare2
    }
}
