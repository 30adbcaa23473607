/*
 * Carries no data; LoginLogicPresenter returns one to signal a successful login.
 */
package com.cyrabex.essential.data.entity;

public class UserLoginEntity {
}
