/*
 * Empty open base type for remote store specs to extend.
 */
package org.welvitra.diary.data.repository.photo.storage

open class PhotoRemoteStoreSpec
