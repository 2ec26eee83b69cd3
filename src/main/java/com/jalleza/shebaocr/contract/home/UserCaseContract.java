/*
 * Declares the customer-case list load. The view receives IndexBean.UserCaseBean items, the same
 * element type the home page's user_case list holds.
 */
package com.jalleza.shebaocr.contract.home;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;
import com.jalleza.shebaocr.model.bean.IndexBean;

import java.util.List;

/**
 * Customer cases list.
 */
public interface UserCaseContract {

    interface UserCaseViewContract extends BaseView {

        void showUserCases(List<IndexBean.UserCaseBean> userCaseBeans);
    }

    interface UserCasePresenterContract extends Presenter<UserCaseViewContract> {

        void loadUserCases();
    }
}
