/*
 * Ties the factoring view, model and presenter together; none of the three adds members to its
 * base type.
 */
package com.tortedex.jzdc.model.factoring;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface FactoringContract {
    interface View extends BaseView {

    }

    interface Model extends BaseModel {

    }

    abstract class Presetner extends BasePresenter<View, Model> {

    }
}
