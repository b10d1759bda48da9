/*
 * Pairs a mutable EnumUtils.Language choice with a mutable flag for allowing notifications.
 */
package com.draveria.mobile.models

import com.draveria.mobile.utilities.EnumUtils

data class SettingInputModel(
        var language: EnumUtils.Language,
        var isAllowNotification: Boolean
)
