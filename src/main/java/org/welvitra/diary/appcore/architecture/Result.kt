/*
 * Open base type for every value that BaseResultComposer folds into a ViewState.
 */
package org.welvitra.diary.appcore.architecture

open class Result
