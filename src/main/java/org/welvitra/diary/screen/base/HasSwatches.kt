/*
 * Model with a mutable swatches string that may be null.
 */
package org.welvitra.diary.screen.base

interface HasSwatches: BaseModel {
    var swatches: String?
}
