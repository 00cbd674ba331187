/*
 * Groups the app's shared constants into static nested classes by area: order keys and codes,
 * payment method codes and result strings, H5 page kinds, and home, user, device, base, address,
 * intent and settings keys. Nothing here holds state; every member is a static final constant or
 * an enum value, so callers read them directly without creating Store. Several string keys repeat
 * the same text within or across groups, so two differently named constants can address one stored
 * entry.
 */
package com.galdatro.passenger.model.utils;

public class Store {


    /**
     * 订单常量
     */
    public static class Order {
        /**
         * ORDER_CANCEL is defined as CANCEL, so both names hold the text "cancel" and read or
         * write the same entry.
         */
        public static final String CANCEL = "cancel";
        public static final String ORDER_CANCEL = CANCEL;
        public static final String PASSENGER_NUM = "passengerNum";
        public static final String CURRENT_LOCATION = "current_location";
        /**
         * The two ongoing-order flags are separate keys with different texts, so setting one never
         * changes the other.
         */
        public static final String HAS_ONGOING_IMMEDIATE_ORDER = "hasOngoingImmediateOrder";
        public static final String HAS_ONGOING_SUBSCRIBE_ORDER = "hasOngoingSubscriberOrder";
        /**
         * 订单详情DTO
         */
        public static final String ORDER_DTO = "order_dto";
        public static final String ORDER_CHARGE = "charge";
        public static final String ORDER_ID = "orderId";
        public static final String ORDER_NO = "orderNo";
        //订单状态
        public static final String ORDER_STATUS = "status";
        public static final String POLICE_ADDRESS = "police_address";
        /**
         * Status codes rise from 1 to 6 in the order an order moves through, from waiting for
         * dispatch to finished, with 7 for cancellation outside that sequence; they are bytes,
         * like the order type codes below.
         */
        public static final byte ORDER_WAIT_DISPATCH = 1; //待派单（排队中）
        public static final byte ORDER_TAKING = 2; //接单
        public static final byte ARRIVE_GET_ON_POINT = 3; //到达上车点
        public static final byte PASSENGER_GET_IN_CAR = 4; //客上车
        public static final byte ARRIVE_DESTINATION = 5; //到达下车点
        public static final byte ORDER_FINISHED = 6; //订单结束
        public static final byte ORDER_CANCELED = 7;//订单取消
        //司机到达上车点
        public static final String ARRIVEDEPART = "arriveDepart";
        //返程订单ID
        public static final String BACK_ORDER_ID = "back_order_id";


        /**
         * 订单类型
         */
        public static final byte ORDER_TYPE_IMEDIATE = 1;//实时
        /**
         * A string key placed among the byte type codes; it is not itself an order type.
         */
        public static final String ORDER_DATA_EXTRAS = "orderDataExtras";
        /**
         * Type codes 1 to 5 are a separate value space from the status codes above: 1 here means
         * real-time, while status 1 means waiting for dispatch, so a byte's meaning depends on
         * which field it came from.
         */
        public static final byte ORDER_TYPE_SUBSCRIBE = 2;  //预约
        public static final byte ORDER_TYPE_TRANSFER = 3;  //接送机
        public static final byte ORDER_TYPE_INTERCITY = 4;  //跨城
        public static final byte ORDER_TYPE_CONTRACT = 5;  //包车
        public static final String CREATE_NEW_ORDER = "create_new_order";
        /**
         * GO_ORDER_ID with BACK_ORDER_ID, and TRAVEL_GO with TRAVEL_BACK, are go/return pairs with
         * different texts, so one leg's value never overwrites the other's.
         */
        public static final String GO_ORDER_ID = "go_order_id";
        public static final String TRAVEL_ID = "travel_id";
        //更新订单数据
        public static final String UPDATE_DATA = "update_data";
        //订单数据
        public static final String ORDER_DATA = "orderData";

        public static final String TRAVEL_GO = "travel_go";
        public static final String TRAVEL_BACK = "travel_back";

        //订单JSON
        public static final String ORDER = "order";

        /**
         * 已上车
         */
        public static final String BOARDED = "boarded";

        //到达目的地
        public static final String ARRIVERDEST = "arriveDest";

        /**
         * 评价标签缓存
         */
        public static final String EVALUATE_LABELS_CACHE = "evaluate_label_cache";
    }

    /**
     * 支付参数设置
     */
    public static class Pay {
        //请求订单信息（payMethod）
        public static final int METHOD_ALIPAY = 1;
        /**
         * Payment methods are int codes 1 to 3 (Alipay 1, bank 2, WeChat 3), unlike the byte order
         * codes, so storing one in a byte needs a cast.
         */
        public static final int METHOD_BANK = 2;
        public static final int METHOD_WECHAT = 3;
        /**
         * The key text is totalAmount, unlike the constant's name; callers must use PAAY_AMOUNT as
         * it stands.
         */
        public static final String PAAY_AMOUNT = "totalAmount";
        public static final String COUPON_AMOUNT = "couponAmount";
        public static final String COUNT = "count";
        /**
         * Same text "h5Url" as UserData.H5_URL, so both constants address one entry.
         */
        public static final String H5_URL = "h5Url";
        public static final String OWNER_AMOUNT = "ownerAmount";

        //微信支付
        public static final String WECHAT_PAY_CODE = "wechat_pay_code";
        public static final String WECHAT_APPID = "appId";
        public static final String WECHAT_PAY_ID = "payId";

        //支付宝支付
        public static final String ORDER_INFO = "orderInfo";
        public static final String TRADE_NO = "outTradeNo";

        //微信支付结果
        public static final String WECHAT_PAY_RESULT = "wx_pay_result";

        //数据填充
        public static final String PAY_METHOD = "pay_method";
        /**
         * RETRIEVE_DATA has the same text "data" as Base.DATA.
         */
        public static final String RETRIEVE_DATA = "data";
        public static final String PAY_COMMENT = "body";
        public static final String PAY_MSG = "msg";

        //支付宝支付状态
        public static final String ALIPAY_9000 = "9000";
        /**
         * The Alipay status codes are Strings whose text is just their digits, so compare them
         * with a returned status using equals, not ==.
         */
        public static final String ALIPAY_8000 = "8000";
        public static final String ALIPAY_4000 = "4000";
        public static final String ALIPAY_5000 = "5000";
        public static final String ALIPAY_6001 = "6001";
        public static final String ALIPAY_6002 = "6002";
        public static final String ALIPAY_6004 = "6004";
        public static final String ALIPAY_20000 = "20000";

    }

    /**
     * H5 页的种类
     */
    public enum H5Enum {
        /**
         * Enum values take their ordinals from this order, so inserting one in the middle shifts
         * every later ordinal; H5_ORDER_TRACK is currently ordinal 12.
         */
        H5, H5_INSURANCE, ABOUT_US, H5_REGISTER, H5_TERMS,
        H5_AGREEMENT, H5_CAR_PRO,H5_HOME_MSG,H5_COUPON_LIST,
        H5_COUPON_USABLE,H5_MESSAGE,H5_MANIFEST, H5_ORDER_TRACK
    }

    /**
     * H5 点击链接之后存放的相关数据
     */
    public static class H5 {
        //传递给H5的id值，订单id，优惠券id
        public static final String COUPON_ID = "couponId";
        //传递给H5的优惠券有效金额值
        public static final String COUPON_MONEY = "couponMoney";

        //传递给H5的type
        public static final String TYPE = "type";
    }



    /**
     * 首页常量
     */
    public static class Home {
        /**
         * The key texts say Server where the constant names say Service, for example
         * startServerTime.
         */
        public static final String START_SERVICE_TIME = "startServerTime" ;
        public static final String END_SERVICE_TIME = "endServerTime" ;
    }

    /**
     * 用户数据
     */
    public static class UserData {
        public static final String FROM = "from";
        public static final String USERNAME = "username";
        /**
         * USER_ID and PHONE both hold "phone", so a value put under one is read back, or
         * overwritten, under the other.
         */
        public static final String USER_ID = "phone";
        public static final String PASSWORD = "password";
        public static final String PHONE = "phone";
        public static final String ACCESS_TOKEN = "token";
        public static final String REFRESH_TOKEN = "refreshToken";
        public static final String H5_ID = "h5_id";
        public static final String H5_URL = "h5Url";
        public static final String ALIAS = "alias";
        public static final String HAVEEMERGECY = "haveEmergecy";
        public static final String ACCOUNT = "account";
        public static final String OLD_PWD = "oldPwd";
        public static final String NEW_PWD = "newPwd";
        public static final String NEW_PHONE_NO = "newMobile";
    }

    /**
     * 设备信息
     */
    public static class DeviceInfo {
        public static final String DEVICE_ID = "deviceId";

        public static final String OS_TYPE = "osType";
        public static final String DEVICE_TYPE = "deviceType";
        public static final String APP_VERSION = "version";

        public static final String UPDATE_DIALOG_SHOWNUMBER = "updateNumber";

        /**
         * Unlike the other members of this class, this is the app's package name, not a storage
         * key.
         */
        public static final String PACKGE_NAME = "com.galdatro.passenger";
        //当前安装包版本号
        public static final String CURRENT_VERSION_CODE = "currentVersionCode";
        //更新下载的id值
        public static final String UPDATE_DOWN_APKID = "updateDownId";
        //记录弹框显示的时间
        public static final String UPDATE_DIALOG_SHOWTIME = "updateShow";
        //记录更新下载的名称
        public static final String UPDATE_NAME = "updateName";
        //操作系统类型
        public static final String DEVICE_OS = "deviceOs";
        //终端类型
        public static final String CLIENT_TYPE = "clientType";
    }

    /**
     * 基本常用常量
     */
    public static class Base {
        /**
         * Progress bytes: 0 for in progress, 1 for done; these differ from the order status codes,
         * where 1 means waiting for dispatch.
         */
        public static final byte TYPE_DOING = 0;//进行中
        public static final byte TYPE_DONE = 1;//已完成
        //默认网络传输
        public static final String PAGE_NUM = "currentPage";
        /**
         * Content-type strings for request bodies, one for JSON and one for URL-encoded forms,
         * both declaring UTF-8.
         */
        public static final String JSON_URL_ENCODED = "application/json; charset=utf-8";
        public static final String FORM_URL_ENCODED = "application/x-www-form-urlencoded;charset=utf-8";
        public static final String DTO = "dto";
        public static final String DATA = "data";
        /**
         * The value 1 is also used by Address.REQUEST_CODE_OFTEN_USED and
         * Contants.REQUEST_CODE_OFTEN_USED, so a result handler that sees 1 cannot tell those
         * requests apart by code alone.
         */
        public static final int REQUEST_CODE = 1;    //请求码
        public static final int RESULT_CODE = 2;    //结果码
        public static final int BACK_CODE = 3;     //返回码
        public static final String CITY_CACHE = "city_cache";    //当前城市缓存的地址
        /**
         * 当前定位信息
         */
        public static final String CURRENT_LOCAATION_CITY = "current_location_city";
    }

    /**
     * 地址
     */
    public static class Address {
        /**
         * 请求码：选择常用地址
         */
        public static final int REQUEST_CODE_OFTEN_USED = 1;
        /**
         * Same text as Contants.SELECT_ADDRESS, so either constant addresses the same entry.
         */
        public static final String SELECT_ADDRESS = "select_address";
        public static final String OFTEN_USED = "often_used";
    }

    /**
     * 其他常量
     */
    public static class Contants {
        public static final String SELECT_ADDRESS = "select_address";
        public static final String PASSENGER = "passenger";
        public static final String TEL = "tel";
        public static final int REQUEST_CODE_OFTEN_USED = 1;
    }

    /**
     * 传递过来的数据
     */
    public static class IntentData {
        public static final String INTENT_BUNDLE = "bundle";
    }


    /**
     * app界面设置常量
     */
    public static class Settings {
        /**
         * Keys for settings entries; their texts appear nowhere else in Store, so none collides
         * with the keys above.
         */
        public static final String ENVIRONMENT = "environment";
        public static final String CUSTOM_URL = "custom_url";
        public static final String SCAN_EQUIPMENT = "scan_equipment";
    }
}
