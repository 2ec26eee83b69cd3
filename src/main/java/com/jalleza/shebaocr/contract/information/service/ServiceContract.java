package com.jalleza.shebaocr.contract.information.service;

import com.jalleza.shebaocr.base.Presenter;

/**
 * Loads a page of the latest news.
 */
public interface ServiceContract extends Presenter<InfoNewView> {

    void loadService(int currentPage);
}
