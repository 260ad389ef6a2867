package org.welvitra.diary.core.presentation.screen.entityList

import entity.support.Item

import org.welvitra.diary.core.component.architecture.Event

import serializable.EntityListTypeSerializable

sealed class EntityListEvent: Event()

/**
 * The configs are kept in serializable form and are turned back into an EntityListType by the
 * composer.
 */
data class QueryEvent(val configs: EntityListTypeSerializable, val searchKey: String, val limit: Long): EntityListEvent()

/**
 * This event has no payload. The coordinator decides the next limit.
 */
object LoadMoreEvent: EntityListEvent()

data class LoadSubtasksExpandedSectionsEvent(val parent: Item<*>): EntityListEvent()
