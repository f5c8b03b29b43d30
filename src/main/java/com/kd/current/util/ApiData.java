/*
 * Central list of endpoint URL strings for the server API. Almost every constant is appUrl plus a
 * path, so changing appUrl retargets them all; ImageUrl and the three package-name strings stand
 * apart. Paths ending in "/" read as prefixes: api_user_exam_detail + "12" gives appUrl +
 * "user/exam/detail/12", while the other paths are complete. Some names share one value, such as
 * api_course with api_user_course_time, and api_year_test_paper with
 * api_user_examination_paper_year.
 */
package com.kd.current.util;

/**
 * Holds only static final strings, so no instance is needed.
 */
public class ApiData {

/**
 * This is the base for every endpoint below except ImageUrl and the package strings. It ends in
 * "/", so each path is added without a leading slash.
 */
public static final String appUrl = "https://api.school.example/api/";

//上传文件
public static final String api_upload = appUrl + "upload";
//首页广告
public static final String api_home_adv   = appUrl + "adv";

//banner顶部广告页相应的文章详情
public static final String api_adv_detail = appUrl + "adv/detail";

//文章列表
public static final String api_article_list = appUrl + "article/list";

//官网
public static final String api_home_share = appUrl + "share";
//搜索
public static final String api_home_user_search = appUrl + "user/search";

//热门搜索
public static final String api_home_hot_search = appUrl + "user/search/hot";

//八大兵种组队
public static final String api_home_eight_type = appUrl + "recruit_student/specialty/eight_type";

//军团体系
public static final String api_home_corps_system = appUrl + "recruit_student/legion";

//全部文章
public static final String api_article = appUrl + "article";
//全部文章列表
public static final String api_article_data = appUrl + "article/";
//收藏
public static final String api_article_collection = appUrl + "article/collection/";
//取消
public static final String api_article_cancel_collection = appUrl + "article/cancel_collection/";

//绑定队伍接口
public static final String api_squad_join = appUrl + "squad/join";

//快捷入口
public static final String api_quick_access = appUrl + "quick_access";

//公告
public static final String api_notification = appUrl + "notification/notification";
//全部已读
public static final String api_notification_read_all = appUrl + "notification/notification/allread";
//公告详情
public static final String api_notification_detail = appUrl + "notification/notification/detail/";


/**
 * Built on the same notification/notification path as api_notification, with a final "first"
 * segment.
 */
public static final String api_dialog_notification = appUrl + "notification/notification/first";


//关于
public static final String api_about_us             = appUrl + "about_us";
/**
 * Differs from api_about_us only by the trailing slash, so appending "5" gives appUrl +
 * "about_us/5".
 */
public static final String api_about_us_data        = appUrl + "about_us/";
/**
 * A fixed sub-path under about_us, complete as it stands.
 */
public static final String api_about_us_contact_us  = appUrl + "about_us/contact_us";

//登陆快速登陆
public static final String api_auth_sms_login       = appUrl + "user/auth/sms_login";
//普通登陆
public static final String api_auth_login           = appUrl + "user/auth/login";

//实名认证
public static final String api_auth_real_name       = appUrl + "user/auth/real_name";

//忘记密码
public static final String api_auth_forget          = appUrl + "user/auth/forget";


//注册
public static final String api_register             = appUrl + "user/auth/register";
//使用协议
public static final String api_use_agreement        = appUrl + "use_agreement";



//店铺业务
public static final String  api_shop_cart_clear   = appUrl + "shop/cart/clear";
/**
 * The cart delete and update paths end in "/" and take a further segment, while
 * api_shop_cart_clear above is a complete path.
 */
public static final String  api_shop_cart_delete  = appUrl + "shop/cart/delete/";
public static final String  api_shop_cart_update  = appUrl + "shop/cart/update/";

/**
 * The order endpoints mix prefixes (store, cancel, receive and the bare shop/order/) with complete
 * paths (checkout, payment and shop/order).
 */
public static final String  api_shop_order_store  = appUrl + "shop/order/store/";
public static final String  api_shop_order_checkout = appUrl + "shop/order/checkout";
public static final String  api_shop_order_cancel  = appUrl + "shop/order/cancel/";
public static final String  api_shop_order_receive  = appUrl + "shop/order/receive/";
/**
 * Only the trailing slash separates this from api_shop_order: api_shop_order_data + "7" yields
 * appUrl + "shop/order/7", while api_shop_order is the bare path.
 */
public static final String  api_shop_order_data  = appUrl + "shop/order/";
public static final String  api_shop_order_payment  = appUrl + "shop/order/payment";
public static final String  api_shop_order  = appUrl + "shop/order";

/**
 * The add endpoint is a prefix under shop/cart/, unlike api_shop_cart.
 */
public static final String  api_shop_add  = appUrl + "shop/cart/add/";
public static final String  api_shop_cart  = appUrl + "shop/cart";

/**
 * Category and goods are complete paths; the detail, item and collection entries below are
 * prefixes under shop/goods/.
 */
public static final String  api_shop_category  = appUrl + "shop/category";
public static final String  api_shop_goods  = appUrl + "shop/goods";
public static final String  api_shop_goods_detail = appUrl + "shop/goods/detail/";
public static final String  api_shop_goods_item  = appUrl + "shop/goods/item/";
public static final String  api_shop_goods_collection  = appUrl + "shop/goods/collection/";


//添加收获地址
public static final String  api_user_address_store  = appUrl + "user/address/store";

/**
 * Update is a prefix for a segment appended after it, while store and the bare user/address are
 * complete.
 */
public static final String  api_user_address_update  = appUrl + "user/address/update/";

public static final String  api_user_address  = appUrl + "user/address";


//用户信息
public static final String  api_user  = appUrl + "user";

/**
 * Profile is a fixed sub-path of api_user.
 */
public static final String  api_user_profile  = appUrl + "user/profile";


/**
 * Update is a fixed sub-path of api_user. The two region constants after it reappear later:
 * api_plugins_region holds the same string, and api_region_children differs only by a trailing
 * slash.
 */
public static final String  api_user_update  = appUrl + "user/update";

//省
public static final String  api_user_plugin_region  = appUrl + "plugins/region";
//市/县
public static final String  api_user_plugin_region_children  = appUrl + "plugins/region/children";

// 估分
public static final String api_user_exam =  appUrl + "user/exam/index";

/**
 * Exam detail, question, submit, check and answer_sheet all end in "/" and are prefixes for a
 * further segment; only api_user_exam is complete.
 */
public static final String api_user_exam_detail =  appUrl + "user/exam/detail/";

public static final String api_user_exam_question =  appUrl + "user/exam/exam_question/";

public static final String api_user_exam_submit =  appUrl + "user/exam/submit/";

public static final String api_user_exam_check =  appUrl + "user/exam/check/";

public static final String api_user_answer_sheet =  appUrl + "user/exam/answer_sheet/";


/**
 * Every simulate_exam constant is a prefix; the submit path is stored under the name
 * api_user_simulate_exam_success.
 */
public static final String api_user_simulate_exam_create =  appUrl + "user/simulate_exam/create/";

public static final String api_user_simulate_exam_success =  appUrl + "user/simulate_exam/submit/";

public static final String api_user_simulate_exam_check =  appUrl + "user/simulate_exam/check/";

/**
 * Index and look are prefixes too, unlike api_user_exam, whose path ends at index.
 */
public static final String api_user_simulate_exam_index =  appUrl + "user/simulate_exam/index/";

public static final String api_user_simulate_exam_look =  appUrl + "user/simulate_exam/look/";

public static final String api_user_simulate_exam_answer_sheet =  appUrl + "user/simulate_exam/answer_sheet/";

//课程
public static final String api_user_course =  appUrl + "user/course/specialty";
//收藏
public static final String api_user_course_collection =  appUrl + "user/course/collection/";
//取消收藏
public static final String api_user_course_cancel_collection =  appUrl + "user/course/cancel_collection/";
//详情
public static final String api_user_course_detail =  appUrl + "user/course/detail/";

//获取课程的上课时间
public static final String api_user_course_time =  appUrl + "user/course/";

//课程
public static final String api_course =  appUrl + "user/course/";

//活动
public static final String api_course_apply =  appUrl + "user/course/apply/";

//打卡
public static final String api_course_offline_clock_in =  appUrl + "user/course_offline/clock_in";

//现金券
public static final String  api_user_coupon = appUrl + "shop/coupon";

//准考证
public static final String api_user_exam_attendance_docket = appUrl + "user/exam_attendance_docket";

//课程注册卡
public static final String api_user_course_registration_card = appUrl + "user/course_registration_card";

//专业订单
public static final String api_user_specialty_order = appUrl + "user/specialty_order";

/**
 * Collection under recruit_student/specialty is a prefix, while the type path below is complete.
 */
public static final String api_specialty_collection = appUrl + "recruit_student/specialty/collection/";

public static final String api_recruit_student = appUrl + "recruit_student/specialty/type";
//基地专业详情
public static final String api_specialty_detail = appUrl + "recruit_student/specialty/detail/";

//获取收藏
public static final String api_user_collection_index = appUrl + "user/collection/index/";
//取消
public static final String api_cancel_collection = appUrl + "recruit_student/specialty/cancel_collection/";

//试听列表
public static final String  api_specialty_audition = appUrl + "recruit_student/specialty/audition";

//获取验证码
public static final  String api_get_verify_code = appUrl + "plugins/sms/send";

//用户注册协议
public static final String api_recruit_student_agreement = appUrl + "recruit_student/agreement/";

/**
 * Holds the same string as api_open_notice further down.
 */
public static final String api_recruit_student_enrollment_plan = appUrl + "recruit_student/enrollment_plan";

//城市查询
public static final String api_plugins_region   = appUrl + "plugins/region";
//城市下一级查询
public static final String api_region_children =  appUrl + "plugins/region/children/";

//个人信息id查询
public static final String api_personal_information = appUrl + "recruit_student/personal_information/index";

//个人信息注册
public static final String api_personal_information_create = appUrl + "recruit_student/personal_information/create";

//匡正笔锋
//专项真题
public static final String  api_year_test_paper = appUrl + "user/past_test_paper/";
//智能搜题
public static final String  api_user_question_bank = appUrl + "user/question_bank/type/";
//知识点
public static final String  api_user_question_knowledge = appUrl + "user/question_bank/knowledge/";

//智能搜题列表
public static final String api_user_question_bank_index =  appUrl + "user/question_bank/index";

//智能搜题详情
public static final String api_user_question_bank_detail = appUrl + "user/question_bank/detail/";
//智能搜题答案
public static final String api_user_question_bank_answer = appUrl + "user/question_bank/answer/";

//收藏
public static final String api_user_question_bank_collection = appUrl + "user/question_bank/collection/";
//取消收藏
public static final String api_user_cancel_collection = appUrl + "user/question_bank/cancel_collection/";

//错题
public static final String api_user_question_wrong = appUrl + "user/question_bank/wrong/";

//应用文应试真题
public static final String api_user_question_word_problems = appUrl + "user/question_bank/word_problems/";


//试卷
public static final String api_user_examination_paper_year = appUrl + "user/past_test_paper/";
//检验试卷
public static final String api_user_examination_paper_year_check = appUrl + "user/past_test_paper/check/";
//提交试卷
public static final String api_user_examination_paper_submit = appUrl + "user/past_test_paper/submit/";
//答题卡
public static final String api_user_examination_paper_sheet = appUrl + "user/past_test_paper/answer_sheet/";

//求学信息页面
public static final String api_perfect_info_h5 = appUrl + "recruit_student/personal_information/info_view";

/**
 * Same value as api_recruit_student_enrollment_plan, so both names reach one endpoint.
 */
public static final String api_open_notice = appUrl + "recruit_student/enrollment_plan";

//个人补录信息
public static final String api_personal_information_past = appUrl + "recruit_student/personal_information/past/";

/**
 * Check_code is a prefix; the get_address path next to it is complete.
 */
public static final String api_check_code = appUrl + "recruit_student/sign_up/check_code/";

public static final String api_sign_address = appUrl + "recruit_student/sign_up/get_address";

/**
 * Student_check is a prefix under personal_information, unlike the index and create paths above
 * it.
 */
public static final String api_student_check = appUrl + "recruit_student/personal_information/student_check/";

//创建支付订单
public static final String api_create_order = appUrl + "recruit_student/sign_up/create_order";
//报名支付
public static final String api_sign_up_pay = appUrl + "recruit_student/sign_up/pay";
//补录
public static final String api_user_supplementary_sign_up_create_order = appUrl + "recruit_student/supplementary_sign_up/create_order";
//确认补录
public static final String api_user_recruit_student = appUrl + "recruit_student/supplementary_sign_up/index/";

/**
 * Not built from appUrl: a separate http host for stored media, so changing appUrl leaves it as it
 * is. Its trailing slash lets a stored path be appended, e.g. ImageUrl + "a.png".
 */
public static final String ImageUrl = "http://media.dev.example/storage/";


/**
 * Plain package-name strings rather than URLs; appUrl plays no part in them.
 */
public static final String gaode    = "com.autonavi.minimap";

public static final String baidu    = "com.baidu.BaiduMap";

public static final String tencent  = "com.tencent.map";
}
