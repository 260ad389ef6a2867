/*
 * Entity that also holds a nullable entry string, null when none is set.
 */
package org.welvitra.diary.core.entity

interface EntryContainer : Entity {
    var entry: String?
}
