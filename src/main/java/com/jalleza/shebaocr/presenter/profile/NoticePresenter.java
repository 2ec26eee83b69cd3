/*
 * Fetches one page of notices for the message screen. loadNotices puts the given page number into
 * the request parameters, calls "user/notice", and sends the resulting list to the view after
 * HttpObserver's default onNext. Each call is a separate request, and each reply triggers
 * showNotices with only that page's items.
 */
package com.jalleza.shebaocr.presenter.profile;

import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.profile.MessageContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.NoticeBean;
import com.jalleza.shebaocr.rx.observer.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NoticePresenter extends BasePresenter<MessageContract.MessageView> implements MessageContract.MessagePresenter {
    private DataRepository model;

    @Inject
    public NoticePresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void loadNotices(int page) {
        Map<String, Object> params = new HashMap<>();
        // The page value is passed through unchanged, so the caller decides which page to request.
        params.put("page", page);
        subscribe(model.fetchNotices("user/notice", params), new HttpObserver<List<NoticeBean>>(view, "user/notice") {
            @Override
            public void onNext(List<NoticeBean> noticeBeans) {
                onNoticesLoaded(noticeBeans);
            }

            public void onNoticesLoaded(List<NoticeBean> noticeBeans) {
                // The base observer's onNext runs first; then the view receives this page's list.
                super.onNext(noticeBeans);
                view.showNotices(noticeBeans);
            }
        });
    }
}
