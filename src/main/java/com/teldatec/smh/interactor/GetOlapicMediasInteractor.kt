package com.teldatec.smh.interactor

/**
 * Loader of the salon photo gallery. Only the type is used (a LookPresenter field that nothing sets).
 */
class GetOlapicMediasInteractor
