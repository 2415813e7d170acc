package is.dorrezo.einkaklubburinn.presentation.presenter;

import mvp.BasePresenter;

/**
 * The store map presenter: the screen pauses and resumes it and has it refresh an expired token;
 * the stores and the picked offer are loaded through MapPresenterImpl.
 */
public interface MapPresenter extends BasePresenter {
}
