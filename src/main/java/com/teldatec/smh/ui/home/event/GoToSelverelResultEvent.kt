package com.teldatec.smh.ui.home.event

import com.teldatec.smh.storage.model.SavedMyLook

/**
 * To open the Selverel result of a saved look
 */
class GoToSelverelResultEvent constructor(val savedMyLook: SavedMyLook)
