/*
 * Holds the camera permission request code, 20, as a shared constant.
 */
package com.draveria.mobile.enums

class RequestCode {
    companion object {
        const val CAMERA_PERMISSION_REQUEST_CODE = 20
    }
}
