/*
 * Stand-in for the Google Analytics v2 SDK's GAServiceManager, which no registry serves. There is
 * nothing to dispatch, so the period is not kept.
 */
package com.google.analytics.tracking.android;

public class GAServiceManager {

	private static final GAServiceManager instancia = new GAServiceManager();

	public static GAServiceManager getInstance() {
		return instancia;
	}

	public void setDispatchPeriod(int dispatchPeriodInSeconds) {
	}
}
