/*
 * Dagger factory that builds a new HomeViewModel on each get() call, taking a SessionManager and a
 * CityRepository from its two providers at that moment, so every call gets whatever instances they
 * return.
 */
package app.home.fragment;

import app.repository.home.CityRepository;
import app.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory {

   public final Provider<SessionManager> sessionManagerProvider;

   public final Provider<CityRepository> repositoryProvider;

   @Override
   public Object get() {
      return new HomeViewModel(sessionManagerProvider.get(), repositoryProvider.get());
   }

   public HomeViewModelFactory(Provider<SessionManager> sessionManagerProvider, Provider<CityRepository> repositoryProvider) {
      this.sessionManagerProvider = sessionManagerProvider;
      this.repositoryProvider = repositoryProvider;
   }
}
