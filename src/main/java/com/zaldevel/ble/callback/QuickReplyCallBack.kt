package com.zaldevel.ble.callback

interface QuickReplyCallBack {

    /**
     * Receives the full list of quick reply texts in a single call.
     */
    fun onQuickReplyResult(data: ArrayList<String>)

    /**
     * @param phone_number String
     * @param text String
     */
    fun onMessage(phone_number: String, text: String)

}
