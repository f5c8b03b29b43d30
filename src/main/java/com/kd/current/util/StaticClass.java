package com.kd.current.util;

/**
 * Event and request codes, grouped as event-bus messages, address flows, search screens and
 * payment results. Receivers branch on the int value, so a code's meaning comes from where it is
 * compared.
 */
public class StaticClass {
    public static final int EVENT_BUS_GET_USER_INFO = 1000;//用户信息
    public static final int EVENT_BUS_LOGO_OK = 1002;//登录成功
    public static final int EVENT_BUS_LOGO_OUT = 1005;//退出登录
    public static final int EVENT_BUS_USER_INFO = 1004;//绑定手机号后需要关闭掉
    public static final int EVENT_BUS_GET_WRITE_LAST = 1006;//获取手写  学科分类   答案

    public static final int EVENT_BUS_GET_WRITE_MOVE_LAST = 1007;//获取手写行测申论答案

    public static final int EVENT_BUS_GET_WRITE_PRACTICE = 1008;//获取手写  开始练习

    public static final int EVENT_BUS_GET_WRITE_TEST = 1009;//获取手写 开始考试

    public static final int EVENT_BUS_CLOSE_FORGET_ALL = 1010;//关闭忘记密码页面

    public static final int EVENT_BUS_GET_WRITE_TEST_RIGHT = 1011;//模拟测试 考试完成 提交试卷

    public static final int EVENT_BUS_GET_WRITE_TEST_RIGHT_RETEST = 1012;//模拟测试 考试完成 重新考试


    public static final int TYPE_ADDRESS_ADD = 1013;//添加地址
    public static final int TYPE_ADDRESS_UPDATE = 1014;//修改地址
    public static final int TYPE_ADDRESS_SELECT = 1015;//选择地址
    public static final int TYPE_ADDRESS_SELECT_UP = 1016;//选择地址之后需要ID和文本

    public static final int TYPE_ADDRESS_SELECT_GET = 1017;//选择地址之后需要ID和文本
    public static final int TYPE_ADDRESS_SELECT_ORDER_CLEAR = 1018;//订单选择地址之后需要 清除订单


    public static final int TYPE_SELECT_ORDER_LIST = 1019;//跳转订单列表


    public static final int APPLY = 1031;//报考

    public static final int EVENT_BUS_GET_WRITE_YEAR = 1034;//切换年

    /**
     * This value is outside the 1000 to 1035 range used by most event-bus codes.
     */
    public static final int EVENT_BUS_GET_WRITE_ERROR = 10081;//错误 完成答题


    /**
     * Payment codes use the 2000 range so they stay separate from the event and address codes.
     */
    public static final int QuestionSUCCESS = 2021;
    public static final int PAY_SUCCESS = 2020;//支付成功
    public static final int PAY_ZFB = 2000;//支付宝支付
    public static final int PAY_WX = 2001;//微信支付

    public static final int INFORMATION_ADDRESS = 1032;

    public static final int SEARCHSPECIALTY = 1033;//搜索单科

    public static final int SEARCHGOODS = 1034;//搜索套餐

    public static final int EXAMADDRESS = 1030;//考试地址

    public static final int SEARCHARTICLE = 1035;//文章搜索


}
