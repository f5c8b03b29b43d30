/*
 * Notice detail payload whose title, created_at and description fields NoticeDetailActivity reads
 * directly.
 */
package com.kd.projectrack.mine.inotice;

public class NoticeDetailEntity {

    public int id;
    public int notification_id;
    public String title;
    public String description;
    public String thumb;
    public String created_at;

}
