package contracts;

import mvp.BasePresenter;

/**
 * The sign-in choice screen's presenter (LoginPresenterImpl).
 */
public interface LoginPresenter extends BasePresenter {
}
