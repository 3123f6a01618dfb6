/*
 * Defines the roles of the other-settings screen: a view that only receives display values, a
 * model that adds nothing to BaseModel, and a presenter that loads the profile, changes the logo
 * and handles results.
 */
package com.tortedex.jzdc.model.otherset;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface OtherSetContract {
    interface View extends BaseView {
        void setContactName(String name);

        void setContactPhone(String phone);

        void loadCompanyLogo(String logoUrl);
    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getProfile();

        public abstract void changeLogo();

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
