/*
 * Result that makes FrontPageResultComposer set queryTodosSuccess on the view state.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

import org.welvitra.diary.appcore.architecture.Result

object QueryTodosSuccess : Result()
