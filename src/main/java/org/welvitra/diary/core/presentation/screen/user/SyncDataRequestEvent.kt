/*
 * User event asking for data to be synced; it carries no fields.
 */
package org.welvitra.diary.core.presentation.screen.user

object SyncDataRequestEvent: UserEvent()
