package org.welvitra.diary.utils.extensionFunction

import android.app.Activity
import android.view.ViewGroup

/** The activity's content frame (android.R.id.content). */
val Activity.contentView: ViewGroup get() = requireViewById(android.R.id.content)
