package com.jalleza.shebaocr.contract.information.info;

import com.jalleza.shebaocr.base.Presenter;
import com.jalleza.shebaocr.contract.information.insurance.InfoInsuranceView;

/**
 * Loads a page of articles of one insurance type.
 */
public interface InformationContract extends Presenter<InfoInsuranceView> {

    void loadInfo(int type, int currentPage);
}
