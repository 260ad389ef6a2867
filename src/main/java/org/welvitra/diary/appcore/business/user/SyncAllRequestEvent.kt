/*
 * Payload-free UserEvent singleton, so every use refers to one shared instance.
 */
package org.welvitra.diary.appcore.business.user

object SyncAllRequestEvent : UserEvent()
