/*
 * Singleton event asking the reorder screen to load its items again.
 */
package org.welvitra.diary.core.presentation.screen.reorder

object QueryEvent : ReorderEvent()
