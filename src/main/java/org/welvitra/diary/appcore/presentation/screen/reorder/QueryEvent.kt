/*
 * Singleton event that the event composer turns into an entity query use case.
 */
package org.welvitra.diary.appcore.presentation.screen.reorder

object QueryEvent:ReorderEvent()
