/*
 * Payload-free UserEvent singleton; it holds no fields, so equality is by identity.
 */
package org.welvitra.diary.appcore.business.user

object SyncDataRequestEvent : UserEvent()
