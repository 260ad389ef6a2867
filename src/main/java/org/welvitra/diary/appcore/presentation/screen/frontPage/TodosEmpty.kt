package org.welvitra.diary.appcore.presentation.screen.frontPage

import org.welvitra.diary.appcore.architecture.Result

object TodosEmpty: Result()
