/*
 * Static labels, icon resources and request keys used to build the app's tabs, menus and filters.
 * Most entries come as parallel arrays, where a title array and an icon or key array are matched
 * by index. Each pair must keep the same length and order when edited.
 */
package com.kd.projectrack.util;

import com.kd.projectrack.R;

public class Constants {

    /*微信的APPID*/
    public static final String APP_ID="YOUR_WECHAT_APP_ID";

    /*首页title*/
    public static final String[] homeTitles=new String[]{
            "首页","分类","商城","学习","我的"};

    /**
     * Selected-state tab icons, in the same order as homeTitles. homeIcon below holds the matching
     * normal-state icons.
     */
    public static final int[] homeIcon_up=new int[]{
            R.drawable.main_img_home_up,R.drawable.main_img_type_up,R.drawable.main_img_shop_up,R.drawable.main_img_study_up,R.drawable.main_img_mine_up};
    public static final int[] homeIcon=new int[]{
            R.drawable.main_img_home,R.drawable.main_img_type,R.drawable.main_img_shop,R.drawable.main_img_study,R.drawable.main_img_mine};

    /**
     * Eight home menu labels. homeMenuIcon must list exactly eight drawables in the same order.
     */
    public static final String[] homeMenuTitle=new String[]{
            "注 册 类","安管人员","八 大 员","特种工类","企业内训","技 工 类","复工培训","兵团系统"};
    public static final int[] homeMenuIcon=new int[]{
            R.drawable.home_img_menu_register,R.drawable.home_img_menu_guan,R.drawable.home_img_menu_eight
            ,R.drawable.home_img_menu_special,R.drawable.home_img_menu_company,
            R.drawable.home_img_menu_worker,R.drawable.home_img_menu_multiplex,R.drawable.home_img_menu_corps};
    /**
     * Four header shortcuts paired by index with mineHeadIcon.
     */
    public static final String[] mineHeadTitles=new String[]{
            "我的订单","我的优惠券","我的收藏","我的通知"};
    public static final int[] mineHeadIcon=new int[]{
            R.drawable.ic_mine_dingdan,R.drawable.ic_mine_youhuiquan,R.drawable.ic_mine_shoucang,R.drawable.ic_mine_tongzhi};
    /**
     * Nine entries paired by index with the nine drawables in mineContentIcon.
     */
    public static final String[] mineContentTitle=new String[]{
            "报名记录","报名资料审核","我的课程","我的题库","模拟测试","历年真题","我的考试","帮助中心","快捷访问"};
    public static final int[] mineContentIcon=new int[]{
            R.drawable.mine_enroll_img_icon,R.drawable.mine_audit_img_pass,R.drawable.ic_mine_content_kecheng,
            R.drawable.ic_mine_content_tiku,R.drawable.ic_mine_content_moni,R.drawable.ic_mine_content_moni,
            R.drawable.ic_mine_content_kaoshi,R.drawable.ic_mine_content_help,R.drawable.ic_mine_content_lianjie};
    /**
     * Eight side-menu entries matched one-to-one with homeTitleIcon.
     */
    public static final String[] homeTitleList=new String[]{
            "我的优惠券","我的听课证","我的准考证","商城","我的收藏","分享晨光学苑","联系我们","关于我们"};
    public static final int[] homeTitleIcon=new int[]{
            R.drawable.home_img_left_coupon,R.drawable.home_img_left_course_card,R.drawable.home_img_left_zhunkao,
            R.drawable.home_img_left_shop,R.drawable.home_img_left_collect,R.drawable.home_img_left_share,
            R.drawable.home_img_left_phone,R.drawable.home_img_left_about};
    public static final String[] collectTitle=new String[]{
            "文章","专业","课程","题库","商品"};
    public static final String[] courseDataTitle=new String[]{
            "课程讲义","随堂习题"};
    public static final String[] typedetailsDataTitle=new String[]{
            "课程详情","学习流程"};
    public static final String[] testTitle=new String[]{
            "线下","线上"};
    /**
     * Type codes for testTitle by index: "线下" maps to 1 and "线上" maps to 0.
     */
    public static final int[] testTitleType=new int[]{
            1,0};
    public static final String[] orderTitle=new String[]{
            "全部","待付款","待发货","待收货","待评价"};
    /**
     * Status keys for orderTitle by index. For example, tab 1 "待付款" maps to "wait".
     */
    public static final String[] orderTitleType=new String[]{
            "all","wait","paid","shipped","completed"};
    public static final String[] couponTitle=new String[]{
            "未使用","已使用","已过期"};
    public static final String[] noticeTitle=new String[]{
            "系统通知","学员通知"};
    public static final String[] searchTitle=new String[]{
            "文章","专业","商品"};
    /**
     * Keys in the order of searchTitle: article, specialty, goods.
     */
    public static final String[] searchTitleType=new String[]{
            "article","specialty","goods"};

    public static final String[] questionType=new String[]{
            "单选题","多选题","判断题","主观题"};
    /**
     * Codes for questionType by index, from 0 for single choice to 3 for subjective.
     */
    public static final int[] questionTypeCode=new int[]{
            0,1,2,3};

}
