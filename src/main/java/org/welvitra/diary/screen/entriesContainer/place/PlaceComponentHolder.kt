/*
 * Binds the generic component holder to PlaceCoordinator and PlaceComponent.
 */
package org.welvitra.diary.screen.entriesContainer.place

import org.welvitra.diary.base.architecture.ComponentHolder

class PlaceComponentHolder : ComponentHolder<PlaceCoordinator, PlaceComponent>()
