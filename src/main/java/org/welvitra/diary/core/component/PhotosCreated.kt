/*
 * Domain event listing the strings of the photos that were created.
 */
package org.welvitra.diary.core.component

data class PhotosCreated(val photos: List<String>) : DomainEvent()
