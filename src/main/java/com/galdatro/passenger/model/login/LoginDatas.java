/*
 * Parses a login response and flattens it into a map. objectFromData fills a LoginDatas with a
 * nested DataBean, which holds an alias, a token bean and a user bean. convertToMap then turns the
 * token fields into map entries and adds the user id, alias and account. Each nested bean has its
 * own objectFromData and a Gson-based toString. retrieveData always returns null here.
 */
package com.galdatro.passenger.model.login;

import com.galdatro.passenger.model.base.CommData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class LoginDatas extends CommData {


    /**
     * Null until parsing or setData fills it; convertToMap reads it and its token and user
     * directly, so calling that while any of them is null throws a NullPointerException.
     */
    private DataBean data;

    public static LoginDatas objectFromData(String str) {

        return new Gson().fromJson(str, LoginDatas.class);
    }

    @Override
    public Map<String, Object> convertToMap() {
        // Round-trips the token through JSON so that its fields become map entries keyed by field
        // name: accessToken, refreshToken, expiresIn and createTime.
        String json = new Gson().toJson(data.getToken());
        // With Object as the value type, Gson reads JSON numbers as Double, so expiresIn 604800
        // comes back as 604800.0 and createTime 1570604700482 as 1.570604700482E12.
        Map<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        // The numeric user id is stored as text under the key phone, so 1000000000000000000
        // becomes the string "1000000000000000000".
        map.put("phone", "" + data.getUser().getUserId());
        // The alias is read from the field directly and may be null; HashMap accepts a null value.
        map.put("alias", data.alias);
        map.put("account", data.user.getAccount());
        return map;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Ignores path and returns null on every call.
     */
    @Override
    public String retrieveData(String path) {

        return null;
    }

    /**
     * Mirrors the data object of the response; Gson fills its fields by name.
     */
    public static class DataBean {
        /**
         * alias : 1000000000000000000
         * token : {"accessToken":"ACCESS_TOKEN_PLACEHOLDER","refreshToken":"","expiresIn":604800,"createTime":1570604700482}
         * user : {"userId":1000000000000000000,"status":1,"account":"13800000000","storageId":11,"storageName":"测试仓库","storageCompanyId":123,"storageCompanyName":"第三方仓库名称"}
         */

        private String alias;
        private TokenBean token;
        private UserBean user;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getAlias() {
            return alias;
        }

        public TokenBean getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setToken(TokenBean token) {
            this.token = token;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }


        /**
         * expiresIn and createTime are primitive longs, so keys missing from the JSON read as 0.
         */
        public static class TokenBean {
            /**
             * accessToken : ACCESS_TOKEN_PLACEHOLDER
             * refreshToken :
             * expiresIn : 604800
             * createTime : 1570604700482
             */

            private String accessToken;
            private String refreshToken;
            private long expiresIn;
            private long createTime;

            public static TokenBean objectFromData(String str) {

                return new Gson().fromJson(str, TokenBean.class);
            }

            public String getAccessToken() {
                return accessToken;
            }

            public String getRefreshToken() {
                return refreshToken;
            }

            public long getExpiresIn() {
                return expiresIn;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setAccessToken(String accessToken) {
                this.accessToken = accessToken;
            }

            public void setRefreshToken(String refreshToken) {
                this.refreshToken = refreshToken;
            }

            public void setExpiresIn(long expiresIn) {
                this.expiresIn = expiresIn;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }

        /**
         * userId is a primitive long, so an id such as 1000000000000000000 fits exactly. The int
         * status and storage ids default to 0 when their keys are absent.
         */
        public static class UserBean {
            /**
             * userId : 1000000000000000000
             * status : 1
             * account : 13800000000
             * storageId : 11
             * storageName : 测试仓库
             * storageCompanyId : 123
             * storageCompanyName : 第三方仓库名称
             */

            private String account;
            private int status;
            private int storageCompanyId;
            private String storageCompanyName;
            private int storageId;
            private String storageName;
            private long userId;

            public static UserBean objectFromData(String str) {

                return new Gson().fromJson(str, UserBean.class);
            }

            public String getAccount() {
                return account;
            }

            public int getStatus() {
                return status;
            }

            public int getStorageCompanyId() {
                return storageCompanyId;
            }

            public String getStorageCompanyName() {
                return storageCompanyName;
            }

            public int getStorageId() {
                return storageId;
            }

            public String getStorageName() {
                return storageName;
            }

            public long getUserId() {
                return userId;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStorageCompanyId(int storageCompanyId) {
                this.storageCompanyId = storageCompanyId;
            }

            public void setStorageCompanyName(String storageCompanyName) {
                this.storageCompanyName = storageCompanyName;
            }

            public void setStorageId(int storageId) {
                this.storageId = storageId;
            }

            public void setStorageName(String storageName) {
                this.storageName = storageName;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }
    }
}
