/*
 * Converts the entity list view state into its render form, mapping each entity and the
 * notification through their own toRD and stringifying the configs.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import presentation.communication.renderData.toRD
import serializable.toSerializable

fun EntityListViewState.toRD(): RDEntityListState {
    return RDEntityListState(
        entitiesList = entitiesList.map { it.toRD() },
        loading = loading,
        searchKey = searchKey,
        limit = limit,
        hasMore = hasMore,
        expandedSections = expandedSections,
        configs = configs.toSerializable().stringify()
    ).apply {
        // These RDState fields aren't constructor parameters, so they are copied onto the instance
        // afterwards.
        this.renderContent = this@toRD.toRenderContent
        this.finished = this@toRD.finished
        this.progressIndicatorShown = this@toRD.progressIndicatorShown
        this.progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        this.showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
