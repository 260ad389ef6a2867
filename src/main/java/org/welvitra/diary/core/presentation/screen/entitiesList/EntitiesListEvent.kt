/*
 * Open, not sealed: when expressions over these events need else.
 */
package org.welvitra.diary.core.presentation.screen.entitiesList

import org.welvitra.diary.core.component.architecture.Event

open class EntitiesListEvent: Event()
