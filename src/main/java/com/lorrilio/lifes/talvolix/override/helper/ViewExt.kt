package com.lorrilio.lifes.talvolix.override.helper

import android.view.View
import com.lorrilio.lifes.talvolix.R

/**
 * Click listener that ignores taps coming sooner than [time] ms after the last handled one.
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = getTag(R.id.tag_key) as? Long ?: 0L
        if (now - last >= time) {
            setTag(R.id.tag_key, now)
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
