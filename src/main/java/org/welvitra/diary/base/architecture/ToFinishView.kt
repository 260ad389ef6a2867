/*
 * BaseResultComposer maps this to finishView, which sets the finished flag.
 */
package org.welvitra.diary.base.architecture

object ToFinishView : Result()
