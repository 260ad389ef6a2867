/*
 * Result that BaseResultComposer maps to the state's showProgress.
 */
package org.welvitra.diary.appcore.architecture

object ToIndicateLoading : Result()
