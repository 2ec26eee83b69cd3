/*
 * Sends user feedback with a title and content map to the other/userFeedBack endpoint; on success
 * it shows a confirmation toast and closes the view. The request goes through
 * BasePresenter.subscribe, so loading is shown while it runs and it is disposed if the view
 * detaches.
 */
package com.jalleza.shebaocr.presenter;

import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.AccountContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter<AccountContract.AccountView>
		implements AccountContract.AccountPresenter {

	private DataRepository dataModel;

	@Inject
	public FeedbackPresenter(DataRepository dataModel) {
		this.dataModel = dataModel;
	}

	@Override
	public void submit(String title, String content) {
		Map<String, Object> params = new HashMap<>();
		params.put("titile", title);
		params.put("content", content);

		subscribe(dataModel.requestOperationWithParams("other/userFeedBack", params), new HttpObserver<Object>(view, "other/userFeedBack") {
			@Override
			public void onNext(Object object) {
				super.onNext(object);

				ToastUtil.show("提交成功");

				FeedbackPresenter.this.view.close();
			}
		});
	}
}
