/*
 * Payload-free serializable user event, declared as one shared object instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object TestOnlyMigrateToLatestSchemaEvent : UserEvent()
