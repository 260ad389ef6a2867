package org.welvitra.diary.utils.extensionFunction

import app.ixbetro.MyApplication

/**
 * The application as a Context.
 */
val appContext: MyApplication get() = getAppContext()
