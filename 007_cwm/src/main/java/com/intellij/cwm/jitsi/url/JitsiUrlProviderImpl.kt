/*
 * Supplies the Jitsi URL from the thin-client settings and keeps a companion-level initialized
 * flag, which the companion's init block sets to true.
 */
package com.intellij.cwm.jitsi.url

import com.intellij.cwm.frontend.telephony.JitsiUrlProvider
import com.jetbrains.thinclient.settings.ThinClientSettings

class JitsiUrlProviderImpl : JitsiUrlProvider{
    /**
     * Reads the settings on every call, so later setting changes are returned, and the result may
     * be null.
     */
    override fun getJitsiUrl(): String? {
        return ThinClientSettings.Holder.getInstance().getJitsiUrl()
    }

    companion object {
        private var initialized = false
        // Marks the provider as initialized when the class is first loaded
        init {
            if (isNotInitialized()) {
                setInitialized(true)
            }
        }
        @JvmStatic
        fun setInitialized(value: Boolean){
            initialized = value
        }
        @JvmStatic
        fun getInitialized(): Boolean{
            return initialized
        }
        @JvmStatic
        fun isNotInitialized(): Boolean{
            return !getInitialized()
        }
    }
}
