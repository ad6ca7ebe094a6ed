package com.prinodex.gateway.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.SmsStatusUpdater

/** Receives each SMS part's sent result and hands it to SmsStatusUpdater off the main thread. */
class SmsStatusReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val messageId = intent.getStringExtra(EXTRA_MESSAGE_ID) ?: return
        val code = resultCode
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            SmsStatusUpdater(pendingResult, context.applicationContext, messageId, code, this@SmsStatusReceiver)()
        }
    }

    companion object {
        const val EXTRA_MESSAGE_ID = "message_id"

        /** Serializes the read-modify-write of a job across results that arrive together. */
        @JvmField
        val mutex = Mutex()
    }
}
