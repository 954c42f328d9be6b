/*
 * Serializable list item that describes one media entry through plain string fields, an int flag
 * and an optional SearchTopic, all read and written through simple accessors. Its type field is
 * what it reports through getItemType, the multi-item hook it overrides from
 * CommonMultiItemEntity. The two constructors fill separate fields: one sets only the type, and
 * the other sets only the VR flag and VOD type. All other fields stay null or zero until their
 * setters run.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

import gmcc.g5.retrofit.entity.CommonMultiItemEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the warning is suppressed and the JVM derives the id from
 * the class shape; adding or removing fields changes that id for serialized copies.
 */
@SuppressWarnings("serial")
public class MediaItemEntity  extends CommonMultiItemEntity implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to 1. The int constructor and setType replace it, while the VR/VOD constructor
     * keeps the default.
     */
    public int type = 1;

    private String picture;

    private String name;

    private String introduce;

    private String id;

    private String mCpid;

    private String isVRContent;

    private String VODType;

    private String superScript;
    /**
     * Public constant "-1" for callers to compare with; no method in this class reads it.
     */
    public static final String NOT_VR = "-1";

    private String mSeriesName;

    private String mLibsType;

    /**
     * Separate from type, defaults to 0, and has its own getmTypeFlag/setmTypeFlag pair; it has no
     * effect on getItemType.
     */
    private int mTypeFlag;

    private String mediumType;
    // 搜索关键词对应类型
    private SearchTopic mSearchTopicEntity;

    public MediaItemEntity(final int type){
        this.type = type;
    }

    /**
     * Leaves type at 1, so an item built this way reports item type 1 until setType is called.
     */
    public MediaItemEntity(final String isVRContent, final String VODType) {
        this.isVRContent = isVRContent;
        this.VODType = VODType;
    }

    public void setType(final int type) {
        this.type = type;
    }

    /**
     * Returns whatever value setType or the int constructor stored last, with no mapping or check.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(final String picture) {
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(final String introduce) {
        this.introduce = introduce;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getIsVRContent() {
        return isVRContent;
    }

    public void setIsVRContent(final String isVRContent) {
        this.isVRContent = isVRContent;
    }

    public String getVODType() {
        return VODType;
    }

    public void setVODType(final String VODType) {
        this.VODType = VODType;
    }

    public String getSuperScript() {
        return superScript;
    }

    public void setSuperScript(final String superScript) {
        this.superScript = superScript;
    }

    public String getSeriesName() {
        return mSeriesName;
    }

    public void setSeriesName(final String seriesName) {
        mSeriesName = seriesName;
    }

    public void setLibsType(final String libsType) {
        this.mLibsType = libsType;
    }

    public String getLibsType(){
        return mLibsType;
    }

    public String getCpid() {
        return mCpid;
    }

    public void setCpid(final String cpid) {
        mCpid = cpid;
    }

    public int getmTypeFlag() {
        return mTypeFlag;
    }

    public void setmTypeFlag(final int typeFlag) {
        mTypeFlag = typeFlag;
    }

    public SearchTopic getSearchTopicEntity() {
        return mSearchTopicEntity;
    }

    public void setSearchTopicEntity(final SearchTopic searchTopicEntity) {
        mSearchTopicEntity = searchTopicEntity;
    }

    public String getMediumType() {
        return mediumType;
    }

    public void setMediumType(final String mediumType) {
        this.mediumType = mediumType;
    }
}
