package com.jalleza.shebaocr.ui.dialog;

import android.content.Context;

import com.jalleza.shebaocr.model.bean.CityBaseBean;
import com.jalleza.shebaocr.ui.home.adapter.CitySubAdapter;

import java.util.List;

/**
 * Insured types (sub-cities) of the premium calculator.
 */
public class CalMenuDialog extends CalListDialog {

    public CalMenuDialog(Context context, List<CityBaseBean.SbListBean> subCities) {
        super(context, "参保类型");
        setData(subCities);
    }

    /**
     * Shows another city's list. A new adapter starts its selection at the first entry, the one the
     * screen selects for a new city, so that entry is marked.
     */
    public void setData(List<CityBaseBean.SbListBean> subCities) {
        CitySubAdapter adapter = new CitySubAdapter(getContext());
        if (subCities != null && subCities.size() > 0) {
            subCities.get(0).setSelected(true);
        }
        adapter.setItems(subCities);
        adapter.setListener(this::onSelected);
        rcvContent.setAdapter(adapter);
    }
}
