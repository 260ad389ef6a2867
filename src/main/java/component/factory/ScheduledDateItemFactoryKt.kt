/*
 * Adds a Repositories-aware update shortcut for ScheduledDateItem.
 */
@file:JvmName("ScheduledDateItemFactoryKt")

package component.factory

import entity.ScheduledDateItem
import entity.entityData.ScheduledDateItemData
import org.welvitra.diary.core.data.Repositories

/**
 * Encryption follows repositories.shouldEncrypt; the cast lets the lambda use the data as its
 * receiver.
 */
fun ScheduledDateItem.update(repositories: Repositories, update: ScheduledDateItemData.() -> Unit) = ScheduledDateItemFactory.update(this, repositories.shouldEncrypt) { update(it as ScheduledDateItemData) }
