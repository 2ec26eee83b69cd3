/*
 * Central list of relative endpoint paths, kept as interface constants and so implicitly public,
 * static and final. Presenters pass the same constant both to a DataRepository fetch method and to
 * HttpObserver, so each request and its handling are keyed by one string. None carries a leading
 * slash or host. The values are matched as written, letter case included, and several pairs name
 * the same or nearly the same endpoint.
 */
package com.jalleza.shebaocr.app;

public interface ApiPaths {
    /**
     * base
     */
    String CONFIG_PATH = "Information/getConfig";                 //获取配置
    String CITY_BASE_PATH = "Calculator/getCityBase";            //城市社保公积金
    String PREMIUM_PATH = "Calculator/premium";                  //计算保费数据接口
    String LOAN_BASE_PATH = "Calculator/loanBase";               //贷款基础数据
    /**
     * REG_PATH and REGISTER_PATH are different strings, User/reg and user/register, so callers
     * reach one endpoint or the other by which constant they use.
     */
    String REG_PATH = "User/reg";                                //用户注册
    String LOGOUT_PATH = "User/logOut";                          //退出登录
    String ANNOUNCE_PATH = "Other/announce";                     //系统公告
    String UPLOAD_TEST_PATH = "Test/upImg";                      //测试上传图片
    String FEEDBACK_PATH = "other/userFeedBack";                 //建议反馈

    /**
     * home
     */
    String HOME_INDEX_PATH = "HomePage/index";                   //首页数据
    String HOME_CITY_PATH = "HomePage/getCity";                  //获取城市列表
    String USER_CASE_PATH = "HomePage/getUserCase";              //客户案例
    String SERVICE_PATH = "Information/getService";              //服务文档
    String NEW_INFO_PATH = "Information/getNewInfomation";       //最新资讯
    String INFO_PATH = "Information/getInfomation";              //资讯内容
    String COM_LINKS_PATH = "other/comLinks";                    //获取第三方链接网址

    /**
     * user
     */
    String USER_CENTER_PATH = "user/UserCenter";                 //获取用户中心数据
    String NOTICE_PATH = "user/notice";                          //系统消息
    String ABOUT_PATH = "user/about";                            //关于
    String UPDATE_PATH = "other/update";                         //版本升级

    String IS_REGISTERED_PATH = "user/isRegist";                 //判断是否已经注册
    String SEND_SMS_PATH = "user/sendSms";                       //发送短信
    String CHECK_SMS_PATH = "user/chkSms";                       //校验验证码
    String REGISTER_PATH = "user/register";                      //注册用户
    String LOGIN_PATH = "user/loginIn";                           //登录
    /**
     * Differs from LOGOUT_PATH only by the case of its first letter.
     */
    String LOGOUT_ALT_PATH = "user/logOut";                       //注销
    String SET_PASSWORD_PATH = "user/setPwd";                     //设置用户密码
    String UPLOAD_IMG_PATH = "other/upImg";                             //上传图片
    String SET_NAME_IMG_PATH = "user/setNameOrImg";               //设置姓名或头像
    String CHANGE_PASSWORD_PATH = "user/changePwd";               //修改密码
    /**
     * Holds the very same string as LOGIN_PATH, so either constant reaches one endpoint.
     */
    String LOGIN_ALT_PATH = "user/loginIn";                       //登录
}
