package org.welvitra.diary.appcore.data.removeAdsChallenge
