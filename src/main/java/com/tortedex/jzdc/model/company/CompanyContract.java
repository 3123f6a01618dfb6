/*
 * Declares the empty model, view and presenter contracts for the company screen, tying them
 * together through BasePresenter's type parameters.
 */
package com.tortedex.jzdc.model.company;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface CompanyContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
