/*
 * Data-free search event; as an object, one instance serves every firing.
 */
package org.welvitra.diary.appcore.presentation.screen.search

object ClearItemOfEvent : SearchEvent()
