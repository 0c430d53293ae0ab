/*
 * Fetches the account state as a plain string, takes no request object, and returns it or an
 * error.
 */
package com.valderix.network.domain;

public interface GetAccountStateInformation {
	public interface GetAccountStateInformationCallBack {
		void onDataFetched(String accountState);

		void onError(String error);
	}

	void getPendingNexSteps(GetAccountStateInformationCallBack accountStateInformationCallBack);
}
