/*
 * Model whose favorite flag can be both read and set.
 */
package org.welvitra.diary.screen.base

interface Favoritable : BaseModel {
    var isFavorite: Boolean
}
