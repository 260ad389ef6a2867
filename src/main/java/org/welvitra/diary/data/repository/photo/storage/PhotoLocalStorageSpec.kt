/*
 * Empty open base type for local storage specs to extend.
 */
package org.welvitra.diary.data.repository.photo.storage

open class PhotoLocalStorageSpec
