/*
 * Injects the NetworkNuxDone use case into a NetworkNuxActivity: the injector keeps the provider
 * it was created with and, on each injectMembers call, rejects a null activity before setting its
 * networkNuxDone field from provider.get().
 */
package com.valderix.network.nux;

import com.valderix.network.domain.NetworkNuxDone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkNuxActivity_MembersInjector
  implements MembersInjector<NetworkNuxActivity>
{
  private final Provider<NetworkNuxDone> networkNuxDoneProvider;
  
  public NetworkNuxActivity_MembersInjector(Provider<NetworkNuxDone> networkNuxDoneProvider)
  {
    this.networkNuxDoneProvider = networkNuxDoneProvider;
  }
  
  public static MembersInjector<NetworkNuxActivity> create(Provider<NetworkNuxDone> networkNuxDoneProvider)
  {
    return new NetworkNuxActivity_MembersInjector(networkNuxDoneProvider);
  }
  
  public void injectMembers(NetworkNuxActivity instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, which lets this class in the same package assign it directly.
    instance.networkNuxDone = this.networkNuxDoneProvider.get();
  }
}
