/*
 * Domain event carrying newly created media items together with the container item holding them.
 */
package org.welvitra.diary.core.component

import entity.ContainMedia
import entity.Media
import entity.support.Item

data class MediaCreated(val medias: List<Item<Media>>, val container: Item<ContainMedia>) : DomainEvent()
