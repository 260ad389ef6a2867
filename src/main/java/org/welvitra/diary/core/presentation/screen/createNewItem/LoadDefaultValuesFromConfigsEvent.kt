/*
 * A data-free singleton CreateNewItemEvent subtype carrying the Excluded annotation, with a
 * readable toString from data object.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data object LoadDefaultValuesFromConfigsEvent: CreateNewItemEvent()
