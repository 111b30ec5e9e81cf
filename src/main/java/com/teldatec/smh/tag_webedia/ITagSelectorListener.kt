/*
 * Notified by TagSelector after each add, remove or clear of its selection.
 */
package com.teldatec.smh.tag_webedia

interface ITagSelectorListener {
    fun onSelectedTagListChanged()
}
