/*
 * Holds two levels of category data. Each P2Bean entry carries its own list of specialties, and
 * each specialty is just an id and a name. Every level implements Serializable, so the whole tree
 * can go through Java serialization as one object.
 */
package com.kd.current.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Specialty categories (recruit_student/specialty/type): p1 the left list, p2 the sub-categories
 * of the chosen one with their specialties.
 */
public class TypeBean implements Serializable {

    private List<P1Bean> p1;
    private List<P2Bean> p2;

    public List<P1Bean> getP1() {
        return p1;
    }

    public List<P2Bean> getP2() {
        return p2;
    }

    public static class P1Bean implements Serializable {

        private int id;
        private String name;
        // JSON key "default" is a Java keyword
        @SerializedName("default")
        private boolean defaultX;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Exposes the JSON "default" flag under the renamed field defaultX, because the JSON key
         * itself cannot be used as a Java field name.
         */
        public boolean isDefaultX() {
            return defaultX;
        }
    }

    public static class P2Bean implements Serializable {

        private int id;
        private String name;
        private List<SpecialtyBean> specialty;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SpecialtyBean> getSpecialty() {
            return specialty;
        }

        /**
         * The leaf level: one specialty under a sub-category, given only by its id and name.
         */
        public static class SpecialtyBean implements Serializable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
