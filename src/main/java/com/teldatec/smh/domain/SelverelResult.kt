package com.teldatec.smh.domain

/**
 * What the try-on suggests for a look: tutorial pictures and must-have products.
 */
class SelverelResult(val imgTutoUrl: List<String>?, val mustHaveProducts: List<Product>?)
