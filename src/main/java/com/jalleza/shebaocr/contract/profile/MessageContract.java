/*
 * Declares the paged load of system messages. The view receives one page as a list of NoticeBean.
 */
package com.jalleza.shebaocr.contract.profile;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;
import com.jalleza.shebaocr.model.bean.NoticeBean;

import java.util.List;

/**
 * System messages, by page.
 */
public interface MessageContract {

    interface MessageView extends BaseView {

        void showNotices(List<NoticeBean> noticeBeans);
    }

    interface MessagePresenter extends Presenter<MessageView> {

        void loadNotices(int page);
    }
}
