/*
 * Abstract base that interactors extend to implement the MVP.Interactor contract.
 */
package com.teldatec.basemvparchitecture.mvp

import com.teldatec.basemvparchitecture.contract.MVP

abstract class MVPInteractor : MVP.Interactor
