/*
 * Data-free Result; as an object, all uses share one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Result

object EmptyItem: Result()
