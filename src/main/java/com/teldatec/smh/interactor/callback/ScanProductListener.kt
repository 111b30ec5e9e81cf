/*
 * Reports a scanned product, which may be null, or a scan error without details.
 */
package com.teldatec.smh.interactor.callback

import com.teldatec.smh.domain.Product

interface ScanProductListener {
    fun onProductScanned(product: Product?)
    fun onProductScannedError()
}
