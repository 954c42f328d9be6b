/*
 * Wraps one token string, with no hook, constructor or toString override.
 */
package gmcc.g5.retrofit.entity;

public class LoginTokenEntity {
    public String token;
}
