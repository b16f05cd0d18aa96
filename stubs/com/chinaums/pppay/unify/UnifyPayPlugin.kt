// Stand-in for the UnifyPay SDK (a payment service): answers each request unpaid on the main looper,
// naming what was sent. Only a test's own call may set another answer.
package com.chinaums.pppay.unify

import android.content.Context
import android.os.Handler
import android.os.Looper

class UnifyPayPlugin private constructor() {
    private var listener: UnifyPayListener? = null

    fun setListener(listener: UnifyPayListener) = apply { this.listener = listener }

    fun sendPayRequest(request: UnifyPayRequest) {
        val listener = listener
        val code = nextCode ?: UNPAID
        nextCode = null
        val info = "unpaid stand-in: payChannel=${request.payChannel} payData=${request.payData}"
        Handler(Looper.getMainLooper()).post { listener?.onResult(code, info) }
    }

    companion object {
        const val UNPAID = "1000"
        private val plugin = UnifyPayPlugin()
        private var nextCode: String? = null

        @JvmStatic
        fun getInstance(context: Context?) = plugin

        /** A test's own call: the next request is answered with this code. */
        @JvmStatic
        fun answerNextRequestForTest(code: String) {
            nextCode = code
        }
    }
}
