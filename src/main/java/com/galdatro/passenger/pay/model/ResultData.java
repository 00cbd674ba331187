/*
 * Nested Gson beans for a payment result. The top level keeps resultStatus, memo and a result
 * object, which in turn holds the app-pay response, its sign and sign_type. Each level has its own
 * objectFromData, so a fragment of the JSON can be parsed alone, and every toString writes its
 * level back as JSON. All values inside are strings, including code and total_amount.
 */
package com.galdatro.passenger.pay.model;

import com.google.gson.Gson;

public class ResultData {

    /**
     * Gson fills fields by their exact names, so result, resultStatus and memo must match the JSON
     * keys; a renamed field simply stays null.
     */
    private ResultBean result;
    private String resultStatus;
    private String memo;

    public static ResultData objectFromData(String str) {

        // Gson returns null for null input instead of throwing.
        return new Gson().fromJson(str, ResultData.class);
    }

    public String getMemo() {
        return memo;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ResultBean {

        /**
         * The snake_case names are the JSON keys themselves. No naming policy is set here, so
         * renaming one, for example to camelCase, leaves it null after parsing.
         */
        private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;
        /**
         * sign and sign_type are kept as received; nothing in these classes checks them.
         */
        private String sign;
        private String sign_type;

        /**
         * Parses only the result object, without needing the outer ResultData.
         */
        public static ResultBean objectFromData(String str) {

            return new Gson().fromJson(str, ResultBean.class);
        }

        public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
            return alipay_trade_app_pay_response;
        }

        public String getSign() {
            return sign;
        }

        public String getSign_type() {
            return sign_type;
        }

        public void setAlipay_trade_app_pay_response(AlipayTradeAppPayResponseBean alipay_trade_app_pay_response) {
            this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSign_type(String sign_type) {
            this.sign_type = sign_type;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

        /**
         * Every field of the response is a string, so code and total_amount compare as text, and
         * an amount such as "0.01" must be parsed before any arithmetic.
         */
        public static class AlipayTradeAppPayResponseBean {

            private String code;
            private String msg;
            private String app_id;
            private String out_trade_no;
            private String trade_no;
            private String total_amount;
            private String seller_id;
            private String charset;
            private String timestamp;

            /**
             * Malformed input makes Gson throw JsonSyntaxException, while missing keys just leave
             * fields null.
             */
            public static AlipayTradeAppPayResponseBean objectFromData(String str) {

                return new Gson().fromJson(str, AlipayTradeAppPayResponseBean.class);
            }

            public String getApp_id() {
                return app_id;
            }

            public String getCharset() {
                return charset;
            }

            public String getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }

            public void setCharset(String charset) {
                this.charset = charset;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setOut_trade_no(String out_trade_no) {
                this.out_trade_no = out_trade_no;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }
    }
}
