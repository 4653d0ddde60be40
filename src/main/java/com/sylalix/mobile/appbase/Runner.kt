/*
 * Shortcuts that post a Runnable to one of AppContext's handlers: worker, main thread or daoio.
 */
package com.sylalix.mobile.appbase

fun onWorker(run: Runnable) {
	AppContext.getInstance().worker.post(run)
}

fun onMain(run: Runnable) {
	AppContext.getInstance().mainThreadHandler.post(run)
}

fun onDaoIO(run: Runnable) {
	AppContext.getInstance().daoio.post(run)
}
