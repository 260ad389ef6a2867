/*
 * Pairs two stored models into a Kotlin Pair, for use as the combiner when zipping two lookups.
 */
package org.welvitra.diary.appcore.data.repository.base

import io.reactivex.functions.BiFunction
import org.welvitra.diary.appcore.data.objectBox.BaseModelOB

internal object ItemPairFunction : BiFunction<BaseModelOB<*>, BaseModelOB<*>, Pair<BaseModelOB<*>, BaseModelOB<*>>> {

    override fun apply(firstItem: BaseModelOB<*>, secondItem: BaseModelOB<*>): Pair<BaseModelOB<*>, BaseModelOB<*>> {
        return firstItem to secondItem
    }


}
