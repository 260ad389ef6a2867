/*
 * Adds a Repositories-aware update shortcut for DateScheduler.
 */
@file:JvmName("DateSchedulerFactoryKt")

package component.factory

import entity.DateScheduler
import entity.entityData.DateSchedulerData
import org.welvitra.diary.core.data.Repositories

/**
 * Encryption follows repositories.shouldEncrypt; the cast lets the lambda use the data as its
 * receiver.
 */
fun DateScheduler.update(repositories: Repositories, update: DateSchedulerData.() -> Unit) = DateSchedulerFactory.update(this, repositories.shouldEncrypt) { update(it as DateSchedulerData) }
