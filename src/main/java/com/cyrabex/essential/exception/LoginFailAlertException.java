/*
 * Signals a login refused by the server, carrying the server's msg text as its message.
 */
package com.cyrabex.essential.exception;

public class LoginFailAlertException extends Exception {

    public LoginFailAlertException(String message) {
        super(message);
    }
}
