/*
 * Holds a cached login's user name, password and operator id, the three columns AccountDatabase
 * stores and reads back.
 */
package com.cyrabex.essential.database.room.table;

/** A cached login account; operatorId is empty for a merchant account. */
public class SimpleAccountInfo {

    private String userName;
    private String passWord;
    /**
     * Fixed after construction; together with the user name it forms the account table key.
     */
    private final String operatorId;

    public SimpleAccountInfo(String userName, String passWord, String operatorId) {
        this.userName = userName;
        this.passWord = passWord;
        this.operatorId = operatorId;
    }

    /**
     * All three fields are empty strings rather than null.
     */
    public static SimpleAccountInfo getEmptyAccount() {
        return new SimpleAccountInfo("", "", "");
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getOperatorId() {
        return operatorId;
    }
}
