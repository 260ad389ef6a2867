/*
 * Result that BaseResultComposer maps to the state's finishView.
 */
package org.welvitra.diary.appcore.architecture

object ToFinishView : Result()
