package org.welvitra.diary.base.architecture

/**
 * Changes nothing in the view state.
 */
object EmptyResult : Result()
