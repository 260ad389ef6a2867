/*
 * Marks an entity that holds several activity ids in a mutable list.
 */
package org.welvitra.diary.appcore.entity

interface ActivitiesContainer :  HasActivity {

    var activities: MutableList<String>
}
