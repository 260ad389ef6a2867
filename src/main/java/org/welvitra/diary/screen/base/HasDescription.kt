/*
 * Model with a mutable description string that cannot be null.
 */
package org.welvitra.diary.screen.base

interface HasDescription: BaseModel {
    var description: String
}
