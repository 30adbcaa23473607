/*
 * Holds the fixed web addresses the app opens, plus a helper that builds an absolute H5 address
 * from a bare path. Most constants are complete URLs used as they stand; a few hold only a path
 * beginning with "/". getH5Url turns such a path into a full address by choosing a domain from the
 * current build environment. The environment is read through EnvironmentUtils on every call, so
 * nothing is cached between calls.
 */
package com.cyrabex.essential.constants;

import com.cyrabex.essential.app.GlobalApplicationLike;
import com.cyrabex.essential.utils.EnvironmentUtils;

public class ConstUrl {

    /**
     * Domain used by getH5Url for both the online and the online-test environment.
     */
    public static final String H5_DOMAIN_ONLINE = "https://h5.example";
    /**
     * Domain used by getH5Url for the QA environment and also for the offline environment.
     */
    public static final String H5_DOMAIN_QA = "https://h5-test.example";
    public static final String H5_DOMAIN_OFFLINE = "https://h5-test.example";
    public static final String URL_BALANCE = "https://services.example/wallet/v1/page/index.html";
    public static final String PREPAID_INDEX = "https://services.example/prepaid/v1/page/b/index.html";

    public static final String COUPON_RECOMMEND = "http://h5.example/near-v2/coupon-recommend.html";
    public static final String QRCODE_INTRODUCTION_URL = "http://h5.example/near/qrcode-introduction.html";
    public static final String PRINTER_MODIFY_IP = "http://h5.example/near/print-modify-ip.html";
    public static final String COUPON_INTRODUCE = "http://h5.example/near/coupon-introduction-plus.html#co-share";
    public static final String COUPON_CONSUME_DEMO = "http://h5.example/near/coupon-introduction-plus.html#co-spend";
    public static final String COUPON_SHARE_DEMO = "http://h5.example/near/coupon-introduction-plus.html#co-share";
    public static final String MEMBERCARD_OTHER_CASE = "http://h5.example/near/jidian-introduction-plus.html#co-spend";
    public static final String FORGET_PASSWORD = "https://h5.example/nearapp/reset-password.html";
    public static final String REGISTER_AGREEMENT = "https://static.example/h5/text/ykshzcxy.html";
    public static final String SHOP_MANAGER_QA = "https://h5.example/near-v2/branchshop-qa.html";
    public static final String COUPON_VIDEO_DEMO = "https://media.example/coupon.mp4";
    public static final String NOTIFY_OTHER_CASE = "http://short-link.example/VN6Xi5";
    /**
     * Path only, with no scheme or host; pass it through getH5Url to get a loadable URL.
     */
    public static final String SMS_POPULAR_QA_URL = "/nearapp/message-qa.html";
    public static final String SPECIAL_SALE_CREATE_EXAMPLE = "http://short-link.example/jno5Cl";

    public static final String SPECIAL_SALE_GUIDE = "https://h5.example/near-v2/wx-baipai-sale-introduction.html";
    public static final String SPECIAL_SALE_GUIDE_WITH_SCROLL = "https://h5.example/near-v2/wx-baipai-sale-introduction.html?autoscroll";
    public static final String SPECIAL_SALE_GUIDE_JOINT = "http://h5.example/near-v2/wx-sale-introduction.html";
    public static final String SPECIAL_SALE_GUIDE_WITH_SCROLL_JOINT = "http://h5.example/near-v2/wx-sale-introduction.html?autoscroll";

    public static final String CONTACT_US_GUIDE = "http://mp.weixin.qq.com/s?__biz=MzIxMjAzODY0NQ==&mid=406962087&idx=1&sn=7c6dfb75a95de77941967bc36595ed46&scene=18#wechat_redirect";
    public static final String MEMBERCARD_COMMON_QUESTION = "http://short-link.example/YMGJTj";
    public static final String VOICE_SETTING_TIP_URL = "/nearapp/voice-broadcast.html";

    public static final String BANK_CARD_CHANGE = "https://h5.example/near-v2/bank-qa.html";
    public static final String FEED_BACK_URL = "https://www.wjx.top/jq/18232130.aspx";
    public static final String AUTHORIZATION_TIAOKUAN = "https://static.example/h5/text/pyqxy.html";
    public static final String AUTHORIZATION_XIEYI = "https://static.example/h5/text/yinsixieyi.html";

    public static final String MEMBER_RIGHT_EXAMPLE = "http://short-link.example/4950uY";

    //入账记录
    public static final String URL_ARRIVAL_RECORD = "https://h5.example/near/arrival-record.html";
    public static final String WEB_ENV_SWITCH = "http://h5.example/near/near-env.html";
    //入账提现记录
    public static final String STAGE_ARRIVAL_RECORD = "https://promo.example/nearshop/payment_list";

    /**
     * This and the next two paths also carry no domain and become absolute only through getH5Url.
     */
    public static final String TAKE_OUT_SET_URL = "/nearapp/takeout-settings.html";
    public static final String GOODS_ORDER_LIST = "/near-v2/restaurant-order-list.html";
    public static final String TAKE_OUT_ORDER_URL = "/near-v2/takeout-order-list-v2.html";

    // Prefixes the given path with the H5 domain of the current environment
    public static String getH5Url(String url) {
        // A fresh EnvironmentUtils is built from the global application on each call, so the
        // domain always reflects the environment at call time.
        EnvironmentUtils environmentUtils = new EnvironmentUtils(GlobalApplicationLike.getInstance().getApplication());
        // Starts empty so that, when no environment check matches, the path is returned unchanged
        // as a relative string.
        String subUrl = "";
        // Checks run in order and the first match wins; online and online-test share one domain.
        if (environmentUtils.isOnLineEnv() || environmentUtils.isOnLineTestEnv()) {
            subUrl += H5_DOMAIN_ONLINE;
        } else if (environmentUtils.isQaEnv()) {
            subUrl += H5_DOMAIN_QA;
        } else if (environmentUtils.isOffLineEnv()) {
            subUrl += H5_DOMAIN_QA;
        }
        // The path is appended as given, so it must begin with "/" for the host and path to join
        // correctly.
        subUrl += url;
        return subUrl;
    }
}
