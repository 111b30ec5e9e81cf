package com.teldatec.smh.ui.home.event

import com.teldatec.smh.ui.home.model.EntryInspiration

/**
 * Initialize specific home content from article
 */
class GoToArticleDetailActivityEvent(val entryInspiration: EntryInspiration)
