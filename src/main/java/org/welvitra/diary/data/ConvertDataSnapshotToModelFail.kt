/*
 * Throwable whose message joins the model's class name and the snapshot text with no separator.
 */
package org.welvitra.diary.data

import com.google.firebase.database.DataSnapshot
import org.welvitra.diary.data.sync.DataModel

class ConvertDataSnapshotToModelFail(dataModel: DataModel, dataSnapshot: DataSnapshot) : Throwable("${dataModel.clazz.simpleName}$dataSnapshot")
