/*
 * Mutable state for one entity list screen: the model, the current query spec, the loaded list
 * with its diff, and the ad fields. The update methods change this same instance and return it, so
 * the result composer can hand it straight back.
 */
package org.welvitra.diary.appcore.presentation.feature.entitiesList

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

class EntitiesListViewState<T : Entity>(
        val model: EntityModel<T>,
        var querySpec: QuerySpec?,
        var entitiesList: List<T> = emptyList(),
        var diffResult: DiffUtil.DiffResult? = null,
        var showAd: Boolean = false,
        var ad: Any? = null
) : ViewState() {

    /**
     * Clears only the one-shot fields, diffResult and showAd. The list, the spec and the ad object
     * are kept.
     */
    override fun reset() {
        super.reset()
        diffResult = null
        showAd = false
    }

    fun listUpdated(list: List<T>, diffResult: DiffUtil.DiffResult?, spec: QuerySpec): EntitiesListViewState<T> {
        this.entitiesList = list
        this.diffResult = diffResult
        this.querySpec = spec
        // Only a list update requests a content render; showAd does not.
        this.renderContent()
        return this
    }

    fun showAd(ad: Any?): EntitiesListViewState<T> {
        // showAd becomes true even when the given ad is null.
        this.showAd = true
        this.ad = ad
        return this
    }
}
