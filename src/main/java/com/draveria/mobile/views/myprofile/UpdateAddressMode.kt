/*
 * Two address-editing modes, each holding a mutable string label.
 */
package com.draveria.mobile.views.myprofile

enum class UpdateAddressMode(var string: String){
    CREATE_MODE("createMode"),
    UPDATE_MODE("updateMode")
}
