/*
 * Builds presenters for dependency injection. For kinds 0 to 12, firstProvider yields the view and
 * secondProvider the ApiDescription, and kind selects which presenter class is built. Each get
 * call creates a new object, assigns the view and then the api to its public fields, and returns
 * it typed as Object, so callers must cast. Several kinds first take an api from
 * AndroidApplication.appComponent.apiProvider and then assign secondProvider's api on the next
 * line, so the presenter keeps secondProvider's instance.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.content.Context;

import contract.CategoryView;
import contract.LoginManuallyView;
import contract.LoginView;
import contract.MapView;
import contract.NewOfferView;
import contract.OfferDetailView;
import contract.PhoneView;
import contract.SmsCodeView;
import contract.TermsView;

import datatransport.CreationContextFactory;
import datatransport.MetadataBackendRegistry;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.network.ApiDescription;

import javax.inject.Provider;

import mvp.OffersView;

/**
 * A single provider that builds a different object for each kind: kinds 0 to 12 each build one
 * presenter, and any other kind builds a MetadataBackendRegistry from a context and a config.
 */
public final class PresenterFactory implements Provider, dagger.internal.Factory {
	/**
	 * Selects the branch in get. It is fixed at construction, so one factory instance always
	 * builds the same type.
	 */
	public final int kind;
	/**
	 * Supplies the view for kinds 0 to 12 and the Context for every other kind.
	 */
	public final Provider firstProvider;
	/**
	 * Supplies the ApiDescription for kinds 0 to 12 and the CreationContextFactory config for
	 * every other kind.
	 */
	public final Provider secondProvider;

	public PresenterFactory(Provider firstProvider, Provider secondProvider, int kind) {
		this.kind = kind;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	@Override
	public final Object get() {
		// Every call builds a fresh object; nothing is cached between calls.
		switch (kind) {
			// Kinds 0, 2, 9 and 12 all take an OffersView, so one view contract serves the offers,
			// favourites, search and stats presenters.
			case 0: {
				OffersView view = (OffersView) firstProvider.get();
				OffersPresenterImpl presenter = new OffersPresenterImpl();
				presenter.view = view;
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			case 1: {
				CategoryView view = (CategoryView) firstProvider.get();
				CategoryPresenterImpl presenter = new CategoryPresenterImpl();
				presenter.view = view;
				// The value from apiProvider is replaced on the next line; only secondProvider's
				// api stays on the presenter.
				presenter.api = (ApiDescription) AndroidApplication.appComponent.apiProvider.get();
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			case 2: {
				OffersView view = (OffersView) firstProvider.get();
				FavouriteOffersPresenterImpl presenter = new FavouriteOffersPresenterImpl();
				presenter.view = view;
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			case 3: {
				LoginManuallyView view = (LoginManuallyView) firstProvider.get();
				LoginManuallyPresenterImpl presenter = new LoginManuallyPresenterImpl();
				presenter.view = view;
				presenter.api = (ApiDescription) AndroidApplication.appComponent.apiProvider.get();
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			case 4: {
				LoginView view = (LoginView) firstProvider.get();
				LoginPresenterImpl presenter = new LoginPresenterImpl();
				presenter.view = view;
				presenter.api = (ApiDescription) AndroidApplication.appComponent.apiProvider.get();
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			case 5: {
				MapView view = (MapView) firstProvider.get();
				MapPresenterImpl presenter = new MapPresenterImpl();
				presenter.view = view;
				presenter.api = (ApiDescription) AndroidApplication.appComponent.apiProvider.get();
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			case 6: {
				NewOfferView view = (NewOfferView) firstProvider.get();
				NewOfferPresenterImpl presenter = new NewOfferPresenterImpl();
				presenter.view = view;
				presenter.api = (ApiDescription) AndroidApplication.appComponent.apiProvider.get();
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			case 7: {
				OfferDetailView view = (OfferDetailView) firstProvider.get();
				OfferDetailPresenterImpl presenter = new OfferDetailPresenterImpl();
				presenter.view = view;
				// Kind 7, like kinds 0, 2, 9 and 12, reads its api only from secondProvider.
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			case 8: {
				PhoneView view = (PhoneView) firstProvider.get();
				PhonePresenterImpl presenter = new PhonePresenterImpl();
				presenter.view = view;
				presenter.api = (ApiDescription) AndroidApplication.appComponent.apiProvider.get();
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			case 9: {
				OffersView view = (OffersView) firstProvider.get();
				SearchOffersPresenterImpl presenter = new SearchOffersPresenterImpl();
				presenter.view = view;
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			case 10: {
				SmsCodeView view = (SmsCodeView) firstProvider.get();
				SmsCodePresenterImpl presenter = new SmsCodePresenterImpl();
				presenter.view = view;
				presenter.api = (ApiDescription) AndroidApplication.appComponent.apiProvider.get();
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			case 11: {
				TermsView view = (TermsView) firstProvider.get();
				TermsPresenterImpl presenter = new TermsPresenterImpl();
				presenter.view = view;
				presenter.api = (ApiDescription) AndroidApplication.appComponent.apiProvider.get();
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			case 12: {
				OffersView view = (OffersView) firstProvider.get();
				StatsPresenterImpl presenter = new StatsPresenterImpl();
				presenter.view = view;
				presenter.api = (ApiDescription) secondProvider.get();
				return presenter;
			}
			// Any kind outside 0 to 12, such as 13 or -1, reaches this branch. Here both providers
			// are cast to other types, so a provider holding a view or api fails with a
			// ClassCastException.
			default: {
				Context context = (Context) firstProvider.get();
				CreationContextFactory config = (CreationContextFactory) secondProvider.get();
				return new MetadataBackendRegistry(context, config);
			}
		}
	}
}
