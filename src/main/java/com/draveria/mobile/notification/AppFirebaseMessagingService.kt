/*
 * Declares a messaging service that adds nothing to PAMMessagingService; all of its handling is
 * inherited.
 */
package com.draveria.mobile.notification

import ai.pams.android.kotlin.services.PAMMessagingService

class AppFirebaseMessagingService : PAMMessagingService() {

}
