/*
 * Holds one class-opening notice as parsed from the enrollment-plan response.
 * OpeningNoticeActivity reads title for the row text and detail_url for the detail page, and
 * counts such as look_count are kept as strings.
 */
package com.kd.projectrack.mine.notice;

import java.util.List;

public class OpeningNoticeEntity {

    public String title;
    public String subtitle;
    public String seo_title;
    public String seo_keywords;
    public String seo_description;
    public String summary;
    public String id;
    public String look_count;
    public String collection_count;
    public String body;
    public String thumb;
    public String images;
    public String article_tpl;
    public String collection;
    public String detail_url;
    public List<String> multi_thumb;
}
