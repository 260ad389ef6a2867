/*
 * Field-free Result; default reference equality makes every instance distinct from the others.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

class DoneTitleAndTextNotChanged : Result()
