/*
 * Holds a single token string that stays null until something sets it.
 */
package gmcc.g5.retrofit.entity.entity;

public class LoginTokenEntity  {

	public String token;
}
