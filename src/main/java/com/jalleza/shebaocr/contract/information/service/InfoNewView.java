package com.jalleza.shebaocr.contract.information.service;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.model.bean.ServiceBean;

/**
 * Info tab, latest news: a page of items.
 */
public interface InfoNewView extends BaseView {

    void showData(ServiceBean serviceBean);
}
