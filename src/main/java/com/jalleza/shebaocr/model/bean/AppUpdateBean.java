package com.jalleza.shebaocr.model.bean;

import java.io.Serializable;

/**
 * 当前类注释:  App更新实体类
 */

public class AppUpdateBean implements Serializable {

    public String id;  //更新ID
    public String version; // 版本名称
    public String app_url; // App更新链接地址
    public String update_desc; // 版本更新描述
    public boolean not_show_ignore; // 是否不显示忽略此版本
    /**
     * These public fields carry no annotation, so each name is also its JSON key; renaming one
     * breaks parsing.
     */
    public int is_compe; // 是否强制更新
    public int is_updata;// 是否更新

}
