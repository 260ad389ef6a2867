/*
 * A payload-free UserEvent singleton, so every reference shares the same instance.
 */
package org.welvitra.diary.core.presentation.screen.user

object LinkAnonymousCanceled: UserEvent()
