package com.cyrabex.essential.data.entity;

/** The login server's answer to a successful login. */
public class UserLoginEntity {
}
