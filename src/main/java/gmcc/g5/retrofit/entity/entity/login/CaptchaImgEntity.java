package gmcc.g5.retrofit.entity.entity.login;

/**
 * Plain holder with public fields; the offsets stay strings as delivered, so callers must parse
 * them.
 */
public class CaptchaImgEntity {

    /**
     * @cuturl 背景裁剪图片
     * @yyurl 原图
     * CJY 背景裁剪图片Y轴偏移
     * CJX 背景裁剪图片X轴偏移
     */
    public String cuturl;
    public String yyurl;
    public String CJY;
    public String CJX;
}
