/*
 * Holds a login response: a success flag, a code and a message. Its DataBean carries token,
 * refresh token, token type, account, user id, name and avatar.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class LoginBean {
    private boolean isSuccess;
    /**
     * The code sits beside isSuccess and msg, and nothing in this class ties its value to the
     * flag.
     */
    private String code;
    private String msg;
    private DataBean data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String refreshToken;
        private String tokenType;
        private String account;
        private String userId;
        private String name;
        private String avatar;

        /**
         * All token fields are plain strings with no setters, so this bean only carries them;
         * storing or refreshing them is up to whoever reads it.
         */
        public String getToken() {
            return token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getTokenType() {
            return tokenType;
        }

        public String getAccount() {
            return account;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
