package contract;

import mvp.BasePresenter;

/**
 * The manual sign-in screen's presenter (LoginManuallyPresenterImpl).
 */
public interface LoginManuallyPresenter extends BasePresenter {
}
