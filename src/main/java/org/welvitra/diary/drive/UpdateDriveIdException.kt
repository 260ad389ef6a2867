/*
 * Wraps a failed Drive-id update, naming the current user and tracking tags.
 */
package org.welvitra.diary.drive

import org.welvitra.diary.business.User

class UpdateDriveIdException(val trackingTag: List<String>,
                             cause: Throwable
) : Throwable("For user: ${User.uid} with trackingTag $trackingTag", cause)
