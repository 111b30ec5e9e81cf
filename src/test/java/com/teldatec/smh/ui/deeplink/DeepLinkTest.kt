/*
 * Checks that a DeepLinkDelegate built with the app's module loader reports that it does not
 * support a sample URL.
 */
package com.teldatec.smh.ui.deeplink

import com.teldatec.smh.application.AppDeepLinkModuleLoader
import org.junit.Assert.assertFalse
import org.junit.Test

class DeepLinkTest {

    @Test
    fun theDelegateDispatchesThroughTheGeneratedLoaderWhichHasNoRoute() {
        assertFalse(DeepLinkDelegate(AppDeepLinkModuleLoader()).supportsUri("https://example.com/look/1"))
    }
}
