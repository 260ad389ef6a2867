/*
 * Converts an AddNewEntityViewState into RDAddNewEntityState: data is serialized to a JSON string,
 * and the nested UI and fetch parts are mapped to their render-data types, with null parts staying
 * null.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import org.welvitra.diary.appcore.entity.support.toJsonString
import presentation.communication.renderData.RDFirstCollectionItemFetch
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIEmbeddingNoteItem

fun AddNewEntityViewState.toRD(): RDAddNewEntityState =
        RDAddNewEntityState(data = data?.toJsonString(),
                ui = ui?.toRD(),
                firstCollectionItemFetch = firstCollectionItemFetch?.let {
                    // The fetch is rebuilt field by field; only its item needs conversion, while
                    // fetchId and collectionId pass through unchanged.
                    RDFirstCollectionItemFetch(
                            fetchId = it.fetchId,
                            collectionId = it.collectionId,
                            item = it.item?.toRDUIEmbeddingNoteItem())
                }
        ).also {
            // These shared RDState properties are not constructor parameters, so they are set on
            // the built object afterwards; renderContent takes the view state's toRenderContent.
            it.renderContent = toRenderContent
            it.finished = finished
            it.progressIndicatorShown = progressIndicatorShown
            it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
            it.showInAppNotification = showInAppNotification?.toRD()
        }
