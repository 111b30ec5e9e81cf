/*
 * Explicit intent that carries a MetaInfo under KEY_META_INFO, which BaseActivity reads back as
 * the new screen's opener; newTask adds the CLEAR_TOP and NEW_TASK flags.
 */
package com.teldatec.basemvparchitecture.utils

import android.content.Context
import android.content.Intent

class InternalIntent(packageContext: Context?, cls: Class<*>, metaInfo: MetaInfo?, newTask: Boolean) :
    Intent(packageContext, cls) {
    init {
        putExtra(KEY_META_INFO, metaInfo)
        if (newTask) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    companion object {
        const val KEY_META_INFO = "meta_info"
    }
}
