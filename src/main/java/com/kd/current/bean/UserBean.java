/*
 * Holds the user's profile as a read-only tree, since every field at every level has a getter and
 * none has a setter. user_squads leads down through each squad to its study address and its
 * specialty, and from the specialty to the specialty's type. Each level is a separate Serializable
 * nested class, so the whole profile can pass through Java serialization.
 */
package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user's profile (GET user).
 */
public class UserBean implements Serializable {

    private String avatar;
    private String nickname;
    private String name;
    /**
     * 1 = real name verified.
     */
    private int status;
    /**
     * The counts have different types: notify_count is an int, while coupons_count is a String.
     */
    private int notify_count;
    private String coupons_count;
    private boolean avatar_is_update;
    /**
     * Each step of the path user_squads, squad, specialty, type is a reference that can be null,
     * so callers walking down the path should check every level.
     */
    private List<UserSquadsBean> user_squads;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getNotify_count() {
        return notify_count;
    }

    public String getCoupons_count() {
        return coupons_count;
    }

    public boolean isAvatar_is_update() {
        return avatar_is_update;
    }

    public List<UserSquadsBean> getUser_squads() {
        return user_squads;
    }

    public static class UserSquadsBean implements Serializable {

        /**
         * Each entry in the list wraps exactly one squad.
         */
        private SquadBean squad;

        public SquadBean getSquad() {
            return squad;
        }

        public static class SquadBean implements Serializable {

            private String name;
            private StudyAddressBean study_address;
            private SpecialtyBean specialty;

            public String getName() {
                return name;
            }

            public StudyAddressBean getStudy_address() {
                return study_address;
            }

            public SpecialtyBean getSpecialty() {
                return specialty;
            }

            public static class StudyAddressBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class SpecialtyBean implements Serializable {

                private String name;
                /**
                 * This resolves to the nested TypeBean declared below, not to
                 * com.kd.current.bean.TypeBean, and that nested class holds only a name.
                 */
                private TypeBean type;

                public String getName() {
                    return name;
                }

                public TypeBean getType() {
                    return type;
                }

                public static class TypeBean implements Serializable {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
