/*
 * Marks an entity linked to at most one activity id, which may be null.
 */
package org.welvitra.diary.appcore.entity

interface ActivityContainer : HasActivity {

    var activity: String?
}
