/*
 * Serializable UserEvent with no fields; as an object, it has a single shared instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object EnsureLocalDatabasePersistenceEvent: UserEvent()
