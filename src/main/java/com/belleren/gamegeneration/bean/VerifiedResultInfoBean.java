/*
 * Wraps the real-name verification record in the nested UserAuthenticationBean. That record holds
 * the name, ID number, ID image, an audit code and a failure remark, each with a plain getter and
 * setter. The outer class exposes only that one nested object, which stays null until set.
 */
package com.belleren.gamegeneration.bean;

/**
 * 实名认证结果返回值对应实体类
 */

public class VerifiedResultInfoBean {
    private UserAuthenticationBean userAuthentication;

    public UserAuthenticationBean getUserAuthentication() {
        return userAuthentication;
    }

    public void setUserAuthentication(UserAuthenticationBean userAuthentication) {
        this.userAuthentication = userAuthentication;
    }

    /**
     * 实名认证信息
     */
    public static class UserAuthenticationBean {
        private String realName;
        private String idCard;
        private String idCardImage;
        /**
         * Unlike authenticationFlag in UserInfoBean, this numbering has no 0 and splits refusal
         * (3) from failure (4). An unset value reads as 0, which matches none of the named codes.
         */
        private int auditFlag;//1：待审核 2：认证成功 3：拒绝通过 4：认证失败
        /**
         * By the note, this holds the failure reason, so it matters mainly for codes 3 and 4.
         */
        private String remark;//失败原因

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCardImage() {
            return idCardImage;
        }

        public void setIdCardImage(String idCardImage) {
            this.idCardImage = idCardImage;
        }

        public int getAuditFlag() {
            return auditFlag;
        }

        public void setAuditFlag(int auditFlag) {
            this.auditFlag = auditFlag;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
