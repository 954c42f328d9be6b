/*
 * Holds four public String fields and no behaviour; callers read them directly.
 */
package gmcc.g5.retrofit.entity.login;

public class CaptchaImgEntity {

    public String yyurl;
    public String cuturl;
    public String CJY;
    public String CJX;

}
