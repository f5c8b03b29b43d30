/*
 * Holds one agreement: id, display name and the page URL opened on tap.
 */
package com.kd.projectrack.type.agreement;

public class AgreementListEntity {
    public int id;
    public String name;

    public String show_url;
}
