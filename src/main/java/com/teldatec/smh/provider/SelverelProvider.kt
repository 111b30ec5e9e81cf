/*
 * Inherits FileProvider as it is, declaring no fields, overrides or extra methods.
 */
package com.teldatec.smh.provider

import androidx.core.content.FileProvider

class SelverelProvider : FileProvider()
