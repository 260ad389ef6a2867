/*
 * Carries a file name and an optional RemoteStorageId together, with no behaviour of its own.
 */
package org.welvitra.diary.core.data.repository

import value.RemoteStorageId

class StoreDeleteSpec(val fileName: String, val remoteStorageId: RemoteStorageId?)
