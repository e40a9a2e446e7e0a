/*
 * Wraps a msg string and a DataBean that holds one price.
 */
package com.garsalix.arsenal.system.ui.bean;

/**
 * Answer to a special training's price query.
 */
public class QueryForMobileBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A double that reads 0.0 when never set, so an unset price cannot be told apart from a
         * price of zero.
         */
        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
