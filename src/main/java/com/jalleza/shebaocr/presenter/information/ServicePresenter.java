/*
 * Loads one page of service news for the InfoNewView. loadService builds the request map and
 * subscribes to the repository's fetchService stream through the base class. Each ServiceBean goes
 * to the view after the base observer's own onNext has run.
 */
package com.jalleza.shebaocr.presenter.information;

import com.jalleza.shebaocr.contract.information.service.InfoNewView;
import com.jalleza.shebaocr.contract.information.service.ServiceContract;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.ServiceBean;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ServicePresenter extends BasePresenter<InfoNewView> implements ServiceContract {

    private DataRepository model;

    @Inject
    public ServicePresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void loadService(int currentPage) {
        Map<String,Object> params = new HashMap<>();
        params.put("page",currentPage);
        // The type field is fixed at 1 here, whereas InformationPresenter lets its caller choose
        // the type.
        params.put("type",1);
        subscribe(model.fetchService("Information/getNewInfomation",params),new HttpObserver<ServiceBean>(view,"Information/getNewInfomation"){
            @Override
            public void onNext(ServiceBean serviceBean) {
                handleService(serviceBean);
            }

            public void handleService(ServiceBean serviceBean){
                // The base handling runs before the view sees the data, keeping the same order as
                // InformationPresenter.
                super.onNext(serviceBean);
                view.showData(serviceBean);
            }
        });
    }
}
