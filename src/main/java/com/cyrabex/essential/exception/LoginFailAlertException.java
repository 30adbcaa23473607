package com.cyrabex.essential.exception;

/** The login server refused the login; the message is the server's. */
public class LoginFailAlertException extends Exception {

    public LoginFailAlertException(String message) {
        super(message);
    }
}
