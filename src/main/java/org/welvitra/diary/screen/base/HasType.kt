/*
 * Model that carries a mutable integer type code.
 */
package org.welvitra.diary.screen.base

interface HasType: BaseModel {
    var type: Int
}
