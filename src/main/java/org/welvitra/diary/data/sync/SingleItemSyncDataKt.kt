/*
 * Treats a null model, or one whose isDataCorrupted is not false, as invalid.
 */
package org.welvitra.diary.data.sync

import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.isDataCorrupted

fun <T : BaseModel> isInvalidModel(model: T?) = model?.isDataCorrupted() != false
