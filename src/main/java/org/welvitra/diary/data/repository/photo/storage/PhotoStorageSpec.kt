/*
 * Empty open base type for storage specs; PhotoSpec extends it.
 */
package org.welvitra.diary.data.repository.photo.storage

open class PhotoStorageSpec
