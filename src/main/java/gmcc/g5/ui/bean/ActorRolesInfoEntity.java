/*
 * Data holder that groups cast members under one integer role type. Each ActorInfo carries an id,
 * name, code, role-type text, introduction and a PictureInfo of three string arrays. Every
 * accessor stores or returns the given reference as it is, with no copying or checks, so lists and
 * arrays are shared with the caller.
 */
package gmcc.g5.ui.bean;

import java.util.List;

public class ActorRolesInfoEntity {

    private int roleType;
    /**
     * Null until set; callers iterating it should expect null as well as an empty list.
     */
    private List<ActorInfo> casts;

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public List<ActorInfo> getCasts() {
        return casts;
    }

    public void setCasts(List<ActorInfo> casts) {
        this.casts = casts;
    }


    /**
     * One cast member. Its own roleType is set separately from the enclosing group's roleType, and
     * nothing here keeps the two equal.
     */
    public static class ActorInfo {

        private int roleType;
        private String castID;
        private PictureInfo picture;
        private String castName;
        private String castCode;
        /**
         * Kept alongside the numeric roleType; no mapping between the two is done in this class.
         */
        private String roleTypeText;
        private String introduce;

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getRoleTypeText() {
            return roleTypeText;
        }

        public void setRoleTypeText(String roleTypeText) {
            this.roleTypeText = roleTypeText;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public String getCastID() {
            return castID;
        }

        public void setCastID(String castID) {
            this.castID = castID;
        }


        public String getCastName() {
            return castName;
        }

        public void setCastName(String castName) {
            this.castName = castName;
        }

        public String getCastCode() {
            return castCode;
        }

        public void setCastCode(String castCode) {
            this.castCode = castCode;
        }

        public PictureInfo getPicture() {
            return picture;
        }

        public void setPicture(PictureInfo picture) {
            this.picture = picture;
        }

        /**
         * Three independent string arrays; any of them may be null if never set.
         */
        public static class PictureInfo {

            private String[] posters;
            private String[] deflates;
            private String[] stills;

            public String[] getPosters() {
                return posters;
            }

            public void setPosters(String[] posters) {
                this.posters = posters;
            }

            public String[] getDeflates() {
                return deflates;
            }

            public void setDeflates(String[] deflates) {
                this.deflates = deflates;
            }

            public String[] getStills() {
                return stills;
            }

            public void setStills(String[] stills) {
                this.stills = stills;
            }
        }
    }
}
