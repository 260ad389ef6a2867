/*
 * A stateless singleton user event with no fields, so every reference shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.user

object AgreeToDeleteAnonymousDataEvent : UserEvent()
