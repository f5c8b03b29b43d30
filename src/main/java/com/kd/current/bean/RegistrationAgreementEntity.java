package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Registration agreement; use_agreement holds the service agreement first and the privacy policy second.
 */
public class RegistrationAgreementEntity implements Serializable {

    public String detail_url;
    /**
     * Position carries the meaning: 0 service agreement, 1 privacy policy; reading index 1 of a
     * shorter list throws.
     */
    public List<UseAgreementBean> use_agreement;

    public static class UseAgreementBean implements Serializable {

        public String detail_url;
    }
}
