/*
 * Contract for a request whose callback signals completion without passing any data, or passes an
 * error message.
 */
package com.valderix.domain;

public interface GetAccountStateInformation {
    public void getPendingNexSteps(GetAccountStateInformationCallBack getAccountStateInformationCallBack);

    interface GetAccountStateInformationCallBack{
        void onDataFetched();
        void onError(String message);
    }
}
