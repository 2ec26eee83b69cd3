/*
 * Loads one page of information items for the insurance info view. loadInfo packs the page number
 * and type into a request map and passes the repository's fetchInfo stream to the base class's
 * subscribe. An HttpObserver bound to the view then forwards each decoded InfoBean to the view.
 */
package com.jalleza.shebaocr.presenter.information;

import com.jalleza.shebaocr.contract.information.insurance.InfoInsuranceView;
import com.jalleza.shebaocr.contract.information.info.InformationContract;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.InfoBean;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class InformationPresenter extends BasePresenter<InfoInsuranceView> implements InformationContract {

    private DataRepository model;

    @Inject
    public InformationPresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void loadInfo(int type,int currentPage) {
        Map<String, Object> params = new HashMap<>();
        // The caller's page and type go to the server as given, with no range check, so a zero or
        // negative page is sent unchanged.
        params.put("page",currentPage);
        params.put("type",type);
        // false: this request shows no loading dialog.
        subscribe(false, model.fetchInfo("Information/getInfomation", params),new HttpObserver<InfoBean>(view,"Information/getInfomation"){
            @Override
            public void onNext(InfoBean infoBean) {
                handleInfo(infoBean);
            }

            // The base observer's onNext runs first, and only then does the view receive the same
            // bean.
            public void handleInfo(InfoBean infoBean){
                super.onNext(infoBean);
                view.showData(infoBean);
            }
        });
    }
}
