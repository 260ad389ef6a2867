/*
 * Base type for every event handled by the entity list feature.
 */
package org.welvitra.diary.appcore.presentation.feature.entitiesList

import org.welvitra.diary.appcore.architecture.Event

open class EntitiesListEvent : Event()
