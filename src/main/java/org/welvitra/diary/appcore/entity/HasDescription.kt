/*
 * Requires a non-null, mutable description string on any implementing Entity.
 */
package org.welvitra.diary.appcore.entity

interface HasDescription : Entity {
    var description: String
}
