/*
 * Gives entities a mutable description plus a read-only description_ whose getter returns that
 * same value.
 */
package org.welvitra.diary.core.entity

interface HasDescription: Entity {
    var description: String
    val description_: String
        get() = description
}
