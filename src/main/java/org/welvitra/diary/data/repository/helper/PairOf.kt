/*
 * Stateless shared BiFunction that joins two models into a Kotlin Pair, keeping the first argument
 * first.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.functions.BiFunction
import org.welvitra.diary.screen.base.BaseModel

object PairOf : BiFunction<BaseModel, BaseModel, Pair<BaseModel, BaseModel>> {
    override fun apply(t1: BaseModel, t2: BaseModel): Pair<BaseModel, BaseModel> {
        return t1 to t2
    }
}
