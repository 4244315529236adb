/*
 * Plain bean for a verification response: a code, a message and a DataBean of ids, counts and shop
 * details, all reached only through getters and setters.
 */
package com.lorrilio.lifes.talvolix.entity;

public class CarVerifData {

    /**
     * Primitive int fields, here and in DataBean, read as 0 until set, so a 0 cannot be told apart
     * from a value that was never set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs; getData returns it without a null check.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    /**
     * Static nested class, so it can be built without an outer CarVerifData instance.
     */
    public static class DataBean {

        private String result;
        /**
         * buy_num is an int but quan_num is a String, so any arithmetic combining them needs a
         * parse first.
         */
        private int buy_num;
        private String quan_num;
        private String plateNumber;
        private int bussinessId;
        private int serverId;
        private int washCardInfoId;
        private int smallClassId;
        private int carClassId;
        private String shopsname;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public int getBussinessId() {
            return bussinessId;
        }

        public void setBussinessId(int bussinessId) {
            this.bussinessId = bussinessId;
        }

        public int getServerId() {
            return serverId;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        public int getWashCardInfoId() {
            return washCardInfoId;
        }

        public void setWashCardInfoId(int washCardInfoId) {
            this.washCardInfoId = washCardInfoId;
        }

        public int getSmallClassId() {
            return smallClassId;
        }

        public void setSmallClassId(int smallClassId) {
            this.smallClassId = smallClassId;
        }

        public int getCarClassId() {
            return carClassId;
        }

        public void setCarClassId(int carClassId) {
            this.carClassId = carClassId;
        }

        public String getShopsname() {
            return shopsname;
        }

        public void setShopsname(String shopsname) {
            this.shopsname = shopsname;
        }
    }
}
