package contract;

import mvp.BasePresenter;

/**
 * The offer detail presenter: the screen pauses and resumes it and has it refresh an expired
 * token; activation and favourites go through OfferDetailPresenterImpl.
 */
public interface OfferDetailPresenter extends BasePresenter {
}
