package org.welvitra.diary.core.entity

/**
 * entity that has detail View
 */
interface DetailItem: Entity{
    /**
     * Declared var, so implementations must allow setting it, not only reading it.
     */
    var favorite: Boolean
}
