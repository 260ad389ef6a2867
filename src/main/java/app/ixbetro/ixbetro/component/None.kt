/*
 * Permission variant with request code 0 and an empty permission string.
 */
package app.ixbetro.ixbetro.component

internal class None: Permission(requestCode = 0, permissionString = "")
