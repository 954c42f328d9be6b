/*
 * getOb returns ServiceLocator2's subject API on every call and holds nothing itself.
 */
package gmcc.video.sdk;

/**
 * 专题点播列表接口入口
 */
public class ApiProvider {

    public static AuxiliaryApi getOb() {
        return ServiceLocator2.getSubjectApi();
    }
}
