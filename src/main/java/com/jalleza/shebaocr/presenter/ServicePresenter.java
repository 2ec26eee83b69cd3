/*
 * Loads paged service listings and the app configuration from the repository and hands each result
 * to the ConfigView. Both calls go through BasePresenter.subscribe, so each shows loading and is
 * disposed on detach. loadServices sends the page number together with a fixed type of 2.
 */
package com.jalleza.shebaocr.presenter;

import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.contract.ConfigContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.ConfigBean;
import com.jalleza.shebaocr.model.bean.ServiceBean;
import com.jalleza.shebaocr.rx.observer.HttpObserver;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ServicePresenter extends BasePresenter<ConfigContract.ConfigView>
		implements ConfigContract.ConfigPresenter {

	private DataRepository dataModel;

	@Inject
	public ServicePresenter(DataRepository dataModel) {
		this.dataModel = dataModel;
	}

	@Override
	public void loadServices(int page) {
		Map<String, Object> params = new HashMap<>();
		// page is passed unchanged, and the view receives the ServiceBean for that page only.
		params.put("page", page);
		params.put("type", 2);
		// The same endpoint string goes both to the repository call and to the HttpObserver.
		subscribe(dataModel.fetchService("Information/getService", params), new HttpObserver<ServiceBean>(view, "Information/getService") {

			@Override
			public void onNext(ServiceBean serviceBean) {
				super.onNext(serviceBean);

				ServicePresenter.this.view.showService(serviceBean);
			}
		});
	}

	@Override
	public void loadConfig() {
		// Takes no parameters, so each call fetches the same configuration again.
		subscribe(dataModel.fetchConfig("Information/getConfig"), new HttpObserver<ConfigBean>(view, "Information/getConfig") {

			@Override
			public void onNext(ConfigBean configBean) {
				super.onNext(configBean);

				ServicePresenter.this.view.showConfig(configBean);
			}
		});
	}
}
