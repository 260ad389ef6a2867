/*
 * Gives an entity a mutable list of progresses, each kept as a string.
 */
package org.welvitra.diary.core.entity

interface ProgressesContainer: Entity {
    var progresses: MutableList<String>
}
