/*
 * Plain data holder for one benefit entry: logo URL, name and subtitle.
 */
package gmcc.g5.retrofit.entity.personal;

public class VipProfitIconEntity {
    public String rightLogoUrl;
    public String rightName;
    public String subTitle;

}
