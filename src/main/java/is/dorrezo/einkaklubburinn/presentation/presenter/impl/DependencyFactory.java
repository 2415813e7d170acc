/*
 * Builds two kinds of object on request, chosen by `kind`. Kind 0 yields an
 * `OfferListPresenterState` whose API comes from `source`. Any other kind reads the package name
 * of the `Context` that `source` supplies.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.content.Context;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.network.ApiDescription;

import javax.inject.Provider;

public final class DependencyFactory implements Provider, dagger.internal.Factory {
   public final Provider source;
   public final int kind;

   public DependencyFactory(Provider source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public Object get() {
      switch(this.kind) {
      case 0:
         // The second assignment of `api` replaces the first, so the returned state holds the API
         // object that `source` provides.
         OfferListPresenterState presenterState = new OfferListPresenterState();
         presenterState.api = (ApiDescription)AndroidApplication.appComponent.apiProvider.get();
         presenterState.api = (ApiDescription)this.source.get();
         return presenterState;
      default:
         String packageName = ((Context)this.source.get()).getPackageName();
         // A null package name throws `NullPointerException` instead of being returned, so callers
         // never receive null from this branch.
         if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
         } else {
            return packageName;
         }
      }
   }
}
