package com.kd.current.bean;

import java.util.List;

/**
 * JSON body of the goods specification request: the chosen value of each attribute.
 */
public class SpecsJsonBean {

    private List<ConditionsBean> conditions;

    public void setConditions(List<ConditionsBean> conditions) {
        this.conditions = conditions;
    }

    public static class ConditionsBean {

        private String key;
        private String value;

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
