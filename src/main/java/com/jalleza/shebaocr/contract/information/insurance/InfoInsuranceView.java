package com.jalleza.shebaocr.contract.information.insurance;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.model.bean.InfoBean;

/**
 * Info tab, one insurance type: a page of articles.
 */
public interface InfoInsuranceView extends BaseView {

    void showData(InfoBean infoBean);
}
