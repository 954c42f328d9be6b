/*
 * Empty class with no fields or methods; it only supplies a type.
 */
package com.bratevel.parent.vo;

public class LoginUser {
}
