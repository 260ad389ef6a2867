/*
 * Render-data form of the add-new-entity screen state: a JSON string, UI data and
 * first-collection-item fetch, all nullable, extending RDState.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import presentation.communication.renderData.RDFirstCollectionItemFetch
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEntity

data class RDAddNewEntityState(val data: String?,
                               val ui: RDUIEntity?,
                               val firstCollectionItemFetch: RDFirstCollectionItemFetch?): RDState()
