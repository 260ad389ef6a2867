/*
 * Pairs an entity model with the titles listed under it.
 */
package org.welvitra.diary.android.pdf

import org.welvitra.diary.appcore.entity.support.EntityModel

data class PrintDetails(val model: EntityModel<*>, val titles: List<String>)
